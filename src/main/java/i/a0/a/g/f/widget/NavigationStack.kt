/*
 * Keeps a stack of navigation states inside a BehaviorRelay, so observers get the stack again
 * after each change. The state given at construction, or later to reset, is the base. navigate
 * pushes on top, and pop removes the top run of equal states but never empties the stack. Each
 * change re-emits the same Stack instance, except reset, which emits a new one.
 */
package i.a0.a.g.f.widget

import com.jakewharton.rxrelay2.BehaviorRelay
import java.util.Stack

class NavigationStack<STATE>(private var currentState: STATE) {

    val stackSubject = BehaviorRelay.create<Stack<STATE>>()

    init {
        // The base state is pushed onto the Stack that was just emitted, so a new subscriber sees
        // it at once.
        stackSubject.accept(Stack())
        stackSubject.value?.push(currentState)
    }

    /**
     * last() on a Stack returns the top element.
     */
    fun peek() = stackSubject.value!!.last()

    fun pop() {
        if(stackSubject.value!!.size>1){
            dropRepeatedTop()
            stackSubject.accept(stackSubject.value!!)
        }
    }

    // Pops the top state, and keeps popping while the new top equals the popped one;
    // the base state is never removed.
    fun dropRepeatedTop() {
        if (peek() == currentState && stackSubject.value?.size ?: 0 <= 1) {
            return
        }
        val state: STATE = stackSubject.value!!.pop()
        // Recursing clears runs of equal states: [A, B, B] pops to [A].
        if (stackSubject.value!!.lastElement() == state) {
            dropRepeatedTop()
        }
    }

    fun reset(state: STATE) {
        currentState = state
        val newStack: Stack<STATE> = Stack()
        newStack.push(currentState)
        stackSubject.accept(newStack)
    }

    fun navigate(nextState: STATE, clearStack: Boolean = false, popTop: Boolean = false) {
        if (popTop) {
            stackSubject.value!!.pop()
        }
        // The base state is put back beneath nextState: [A, B, C] with clearStack and nextState D
        // gives [A, D].
        if (clearStack) {
            stackSubject.value!!.clear()
            stackSubject.value?.push(currentState)
        }
        stackSubject.value!!.push(nextState)
        stackSubject.accept(stackSubject.value!!)
    }
}

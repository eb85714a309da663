package app.core

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

object ReflectionUtils {

    @JvmStatic
    fun findMethod(clazz: Class<*>, methodName: String, vararg parameterTypes: Class<*>): Method? {
        return try {
            // getMethod finds only public methods, including inherited ones.
            clazz.getMethod(methodName, *parameterTypes)
        } catch (e: NoSuchMethodException) {
            null
        }
    }

    @JvmStatic
    fun findMethodByClassName(className: String, methodName: String, vararg parameterTypes: Class<*>): Method? {
        return try {
            // forName also initializes the class, which runs its static initializers.
            val clazz = Class.forName(className)
            findMethod(clazz, methodName, *parameterTypes)
        } catch (e: ClassNotFoundException) {
            null
        }
    }

    /**
     * Call a method. Returns null if the method is not accessible or throws.
     */
    @JvmStatic
    fun invokeMethod(receiver: Any?, method: Method, vararg args: Any): Any? {
        // A null result can mean failure, a void method or a real null return; callers cannot tell
        // these apart.
        return try {
            method.invoke(receiver, *args)
        } catch (e: IllegalAccessException) {
            null
        } catch (e: InvocationTargetException) {
            null
        }
    }

    /**
     * True if the class can be found and can be access and has the specified method
     */
    @JvmStatic
    fun hasMethod(className: String, methodName: String, vararg parameterTypes: Class<*>): Boolean {
        // Only public methods count.
        val targetMethod = findMethodByClassName(className, methodName, *parameterTypes)
        return targetMethod != null
    }
}

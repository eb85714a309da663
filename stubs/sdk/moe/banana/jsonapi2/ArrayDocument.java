// Stand-in for moe.banana.jsonapi2.ArrayDocument (kamikat/moshi-jsonapi), not on Maven Central.
package moe.banana.jsonapi2;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** A document whose primary data is an array of resources; it is that list. */
public class ArrayDocument<DATA extends Resource> extends Document implements List<DATA> {

    private final List<DATA> data = new ArrayList<>();

    private final List<DATA> view = new AbstractList<DATA>() {
        @Override
        public DATA get(int index) {
            return data.get(index);
        }

        @Override
        public int size() {
            return data.size();
        }

        @Override
        public DATA set(int index, DATA element) {
            if (element != null) element.setDocument(ArrayDocument.this);
            return data.set(index, element);
        }

        @Override
        public void add(int index, DATA element) {
            if (element != null) element.setDocument(ArrayDocument.this);
            data.add(index, element);
        }

        @Override
        public DATA remove(int index) {
            return data.remove(index);
        }
    };

    public ArrayDocument() {
    }

    public ArrayDocument(Collection<? extends DATA> resources) {
        addAll(resources);
    }

    @Override
    List<? extends Resource> dataResources() {
        return data;
    }

    @Override public int size() { return view.size(); }
    @Override public boolean isEmpty() { return view.isEmpty(); }
    @Override public boolean contains(Object o) { return view.contains(o); }
    @Override public java.util.Iterator<DATA> iterator() { return view.iterator(); }
    @Override public Object[] toArray() { return view.toArray(); }
    @Override public <A> A[] toArray(A[] a) { return view.toArray(a); }
    @Override public boolean add(DATA e) { return view.add(e); }
    @Override public boolean remove(Object o) { return view.remove(o); }
    @Override public boolean containsAll(Collection<?> c) { return view.containsAll(c); }
    @Override public boolean addAll(Collection<? extends DATA> c) { return view.addAll(c); }
    @Override public boolean addAll(int index, Collection<? extends DATA> c) { return view.addAll(index, c); }
    @Override public boolean removeAll(Collection<?> c) { return view.removeAll(c); }
    @Override public boolean retainAll(Collection<?> c) { return view.retainAll(c); }
    @Override public void clear() { view.clear(); }
    @Override public DATA get(int index) { return view.get(index); }
    @Override public DATA set(int index, DATA element) { return view.set(index, element); }
    @Override public void add(int index, DATA element) { view.add(index, element); }
    @Override public DATA remove(int index) { return view.remove(index); }
    @Override public int indexOf(Object o) { return view.indexOf(o); }
    @Override public int lastIndexOf(Object o) { return view.lastIndexOf(o); }
    @Override public java.util.ListIterator<DATA> listIterator() { return view.listIterator(); }
    @Override public java.util.ListIterator<DATA> listIterator(int index) { return view.listIterator(index); }
    @Override public List<DATA> subList(int from, int to) { return view.subList(from, to); }
}

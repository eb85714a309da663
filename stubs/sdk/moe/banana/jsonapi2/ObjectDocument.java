// Stand-in for moe.banana.jsonapi2.ObjectDocument (kamikat/moshi-jsonapi), not on Maven Central.
package moe.banana.jsonapi2;

import java.util.Collections;
import java.util.List;

/** A document whose primary data is a single resource (or null). */
public class ObjectDocument<DATA extends Resource> extends Document {

    private DATA data;

    public ObjectDocument() {
    }

    public ObjectDocument(DATA data) {
        set(data);
    }

    public DATA get() {
        return data;
    }

    public void set(DATA data) {
        if (data != null) data.setDocument(this);
        this.data = data;
    }

    public boolean hasData() {
        return data != null;
    }

    @Override
    List<? extends Resource> dataResources() {
        return data == null ? Collections.<Resource>emptyList() : Collections.singletonList(data);
    }
}

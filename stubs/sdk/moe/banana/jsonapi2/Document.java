// Stand-in for moe.banana.jsonapi2.Document (kamikat/moshi-jsonapi), not on Maven Central.
package moe.banana.jsonapi2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A JSON:API top-level document: primary data (see {@link ObjectDocument} and
 * {@link ArrayDocument}) plus the "included" resources that relationships point at.
 */
public abstract class Document implements Serializable {

    private final List<Resource> included = new ArrayList<>();
    private List<Object> errors;
    private Object meta;

    /** Resources of the primary data. */
    abstract List<? extends Resource> dataResources();

    public List<Resource> getIncluded() {
        return included;
    }

    public void addInclude(Resource resource) {
        resource.setDocument(this);
        included.add(resource);
    }

    /** The raw "errors" member, when the server sent one. */
    public List<Object> getErrors() {
        return errors;
    }

    public void setErrors(List<Object> errors) {
        this.errors = errors;
    }

    /** The raw "meta" member, when the server sent one. */
    public Object getMeta() {
        return meta;
    }

    public void setMeta(Object meta) {
        this.meta = meta;
    }

    /** Finds a resource of the primary data or "included" by type and id. */
    public Resource find(String type, String id) {
        for (Resource resource : dataResources()) {
            if (same(resource, type, id)) return resource;
        }
        for (Resource resource : included) {
            if (same(resource, type, id)) return resource;
        }
        return null;
    }

    public Resource find(ResourceIdentifier identifier) {
        return identifier == null ? null : find(identifier.getType(), identifier.getId());
    }

    private static boolean same(Resource resource, String type, String id) {
        return resource != null && eq(resource.getType(), type) && eq(resource.getId(), id);
    }

    private static boolean eq(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }
}

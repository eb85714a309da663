// Stand-in for moe.banana.jsonapi2.HasOne (kamikat/moshi-jsonapi), not on Maven Central.
package moe.banana.jsonapi2;

import java.io.Serializable;

/**
 * A to-one relationship: holds the linkage (type + id) of the related resource, which is looked up
 * in a document's primary data and "included" resources.
 */
public class HasOne<T extends Resource> implements Serializable {

    private ResourceIdentifier linkage;

    public ResourceIdentifier getLinkage() {
        return linkage;
    }

    public void set(ResourceIdentifier resource) {
        linkage = resource == null ? null : new ResourceIdentifier(resource.getType(), resource.getId());
    }

    /** The related resource found in the document, or null when unset or not in the document. */
    @SuppressWarnings("unchecked")
    public T get(Document document) {
        return document == null ? null : (T) document.find(linkage);
    }
}

// Stand-in for moe.banana.jsonapi2.HasMany (kamikat/moshi-jsonapi), not on Maven Central.
package moe.banana.jsonapi2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A to-many relationship: holds the linkages (type + id) of the related resources, which are looked
 * up in a document's primary data and "included" resources.
 */
public class HasMany<T extends Resource> implements Serializable {

    private final List<ResourceIdentifier> linkages = new ArrayList<>();

    public List<ResourceIdentifier> getLinkages() {
        return linkages;
    }

    public void add(ResourceIdentifier resource) {
        linkages.add(new ResourceIdentifier(resource.getType(), resource.getId()));
    }

    /** The related resources found in the document, in linkage order; those not found are left out. */
    @SuppressWarnings("unchecked")
    public List<T> get(Document document) {
        List<T> resources = new ArrayList<>();
        if (document == null) return resources;
        for (ResourceIdentifier linkage : linkages) {
            Resource resource = document.find(linkage);
            if (resource != null) resources.add((T) resource);
        }
        return resources;
    }
}

// Stand-in for moe.banana.jsonapi2.ResourceIdentifier (kamikat/moshi-jsonapi), not on Maven Central.
package moe.banana.jsonapi2;

import java.io.Serializable;

/**
 * A JSON:API resource identifier: the "type" and "id" pair a relationship points at.
 */
public class ResourceIdentifier implements Serializable {

    private String type;
    private String id;

    public ResourceIdentifier() {
    }

    public ResourceIdentifier(String type, String id) {
        this.type = type;
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}

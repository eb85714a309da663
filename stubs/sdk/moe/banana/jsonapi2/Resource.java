// Stand-in for moe.banana.jsonapi2.Resource (kamikat/moshi-jsonapi), not on Maven Central.
package moe.banana.jsonapi2;

/**
 * Base of every JSON:API resource class. Subclass fields are the resource's "attributes", except
 * {@link HasOne}/{@link HasMany} fields, which are its "relationships". The document is the one
 * the resource was read from (null when it was not read from one); relationships resolve against
 * it.
 */
public abstract class Resource extends ResourceIdentifier {

    private Document document;

    public Resource() {
        JsonApi annotation = getClass().getAnnotation(JsonApi.class);
        if (annotation != null) {
            setType(annotation.type());
        }
    }

    public Document getDocument() {
        return document;
    }

    public void setDocument(Document document) {
        this.document = document;
    }
}

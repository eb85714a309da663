package app.braze.endpoint;

import android.net.Uri;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Rewrites the scheme and authority of a URI according to the base endpoint URL.
 */
public final class EndpointUriResolver {
    public final String baseUrl;

    /**
     * Uses the base URL's scheme and encoded authority when both are present; otherwise the
     * whole base URL becomes the encoded authority.
     *
     * @param uri the URI returned by the server
     */
    public final Uri resolveUri(Uri uri) {
        String baseUrl = this.baseUrl;
        Intrinsics.checkNotNullParameter(uri, "appboyEndpoint");
        Uri base = Uri.parse(baseUrl);
        String baseScheme = base.getScheme();
        String baseAuthority = base.getEncodedAuthority();
        // Path, query and fragment of the given URI are kept; only scheme and authority change.
        Uri.Builder newUriBuilder = uri.buildUpon();
        Uri newUri;
        if (baseScheme != null && !StringsKt.isBlank(baseScheme)
                && baseAuthority != null && !StringsKt.isBlank(baseAuthority)) {
            newUriBuilder.encodedAuthority(baseAuthority);
            newUriBuilder.scheme(baseScheme);
            newUri = newUriBuilder.build();
        } else {
            // A bare host without a scheme parses with no authority, so the whole base string
            // becomes the authority and the URI keeps its own scheme.
            newUri = newUriBuilder.encodedAuthority(baseUrl).build();
        }

        return newUri;
    }

    public EndpointUriResolver(String baseUrl) {
        this.baseUrl = baseUrl;
    }
}

/*
 * Holds one address as Uri, string and java.net.URL together; both constructors build a URL, so an
 * unparseable string throws MalformedURLException.
 */
package app.core

import android.net.Uri
import java.net.URL

class ParsedUrl {
  val uri: Uri
  val urlString: String
  val url: URL

  constructor(uri: Uri) {
    this.uri = uri
    urlString = uri.toString()
    url = URL(urlString)
  }

  constructor(urlString: String) {
    uri = Uri.parse(urlString)
    this.urlString = urlString
    url = URL(urlString)
  }

  override fun toString(): String {
    return urlString
  }
}

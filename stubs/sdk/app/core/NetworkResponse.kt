// Stand-in for the messaging SDK's (Braze) internal answer of a request to its server, copied
// under this name: an error answer carries its message.
package app.core

interface NetworkResponse {
    val errorMessage: String?
}

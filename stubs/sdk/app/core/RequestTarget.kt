// Stand-in for the messaging SDK's (Braze) internal request target, copied under this name and
// served by no registry: which of the SDK's server endpoints a request goes to.
package app.core

interface RequestTarget

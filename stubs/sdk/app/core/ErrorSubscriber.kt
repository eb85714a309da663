// Stand-in for the messaging SDK's (Braze) internal parsed server answer, copied under this name and
// served by no registry: what a request's onResponse is handed.
package app.core

interface ErrorSubscriber

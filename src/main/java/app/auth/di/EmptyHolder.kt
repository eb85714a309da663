/*
 * Class with no members; its instances carry no data and compare by identity.
 */
package app.auth.di

class EmptyHolder

// Stand-in for org.slf4j.ILoggerFactory (SLF4J API; slf4j-api is not on the project's class path).
package org.slf4j;

public interface ILoggerFactory {
    Logger getLogger(String name);
}

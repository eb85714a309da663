// Stand-in for org.slf4j.helpers.NOPLogger (SLF4J API; slf4j-api is not on the project's class
// path): the logger that drops everything.
package org.slf4j.helpers;

import org.slf4j.Logger;

public class NOPLogger implements Logger {
    public static final NOPLogger NOP_LOGGER = new NOPLogger();

    protected NOPLogger() {
    }

    public String getName() { return "NOP"; }

    public final boolean isTraceEnabled() { return false; }

    public final void trace(String msg) { }

    public final void trace(String format, Object arg) { }

    public final void trace(String format, Object arg1, Object arg2) { }

    public final void trace(String format, Object... arguments) { }

    public final void trace(String msg, Throwable t) { }

    public final boolean isDebugEnabled() { return false; }

    public final void debug(String msg) { }

    public final void debug(String format, Object arg) { }

    public final void debug(String format, Object arg1, Object arg2) { }

    public final void debug(String format, Object... arguments) { }

    public final void debug(String msg, Throwable t) { }

    public final boolean isInfoEnabled() { return false; }

    public final void info(String msg) { }

    public final void info(String format, Object arg) { }

    public final void info(String format, Object arg1, Object arg2) { }

    public final void info(String format, Object... arguments) { }

    public final void info(String msg, Throwable t) { }

    public final boolean isWarnEnabled() { return false; }

    public final void warn(String msg) { }

    public final void warn(String format, Object arg) { }

    public final void warn(String format, Object arg1, Object arg2) { }

    public final void warn(String format, Object... arguments) { }

    public final void warn(String msg, Throwable t) { }

    public final boolean isErrorEnabled() { return false; }

    public final void error(String msg) { }

    public final void error(String format, Object arg) { }

    public final void error(String format, Object arg1, Object arg2) { }

    public final void error(String format, Object... arguments) { }

    public final void error(String msg, Throwable t) { }
}

/*
 * Adds nothing to ErrorReportManager; it only gives that class a second name.
 */
package com.belnelin.ttqw.manager;

public class ReportManager extends ErrorReportManager {
}

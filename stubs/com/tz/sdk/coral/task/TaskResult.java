// Stand-in for the Coral (shanhu) app-download task ad SDK (com.tz.sdk): not served by Maven Central; offers the task ads of its data file (ads.json) and plays download, install, open and the task submit through the listener (see TaskAd).
package com.tz.sdk.coral.task;

public interface TaskResult {
    int getCode();
}

// Stand-in for the Coral (shanhu) app-download task ad SDK (com.tz.sdk): not served by Maven Central; loads nothing and reports every request as failed through the listener, so no task is offered.
package com.tz.sdk.coral.task;

public interface RewardTask {
}

/*
 * Holds one row of the TASK_DOWN_APK table, which TaskDownApkDao fills and reads field by field in
 * column order.
 */
package com.belnelin.ttqw.greendao;

/**
 * An APK downloaded for a task: which task, its package and where the file lies.
 */
public class TaskDownApk {
    /**
     * Null until the row is inserted; TaskDownApkDao then writes the new row id back here.
     */
    private Long id;
    private int taskId;
    private String packageName;
    private String filePath;

    public TaskDownApk() {
    }

    /**
     * TaskDownApkDao.readEntity calls this with the columns in table order.
     */
    public TaskDownApk(Long id, int taskId, String packageName, String filePath) {
        this.id = id;
        this.taskId = taskId;
        this.packageName = packageName;
        this.filePath = filePath;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getTaskId() {
        return taskId;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
}

/*
 * A question's state: ids, requrieType, demo size, the right answer, this number out of sumNO,
 * title, picture, copy text, an options array, error and done flags, and nested upload steps.
 */
package com.belnelin.ttqw.entity.task;

import com.belnelin.ttqw.entity.BaseEntity;

import java.util.List;

public class TaskAnswerEntity extends BaseEntity {
    public int questionId;
    public int stepDetailId;
    public int requrieType;
    public int demoWidth;
    public int demoLength;
    public int right;
    public int thisNo;
    public int sumNO;
    public String qTitle;
    public String qPic;
    public String copyContent;
    public String isClickName;
    public String[] qOptions;
    public boolean isError;
    public boolean stepDone;
    public List<TaskUploadStepEntity> steps;
}

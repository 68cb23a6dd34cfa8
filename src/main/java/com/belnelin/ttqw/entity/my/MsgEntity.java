/*
 * A message that is also a JumpEntity, adding id, status, type, content and createTime.
 */
package com.belnelin.ttqw.entity.my;

import com.belnelin.ttqw.entity.JumpEntity;

public class MsgEntity extends JumpEntity {
    public int id;
    public int status;
    public int type;
    public String content;
    public String createTime;
}

/*
 * The author of a task comment; id, nickname and head_img all start empty.
 */
package com.yj.zbsdk.data.zb_taskdetails;

public class UserDTO {
    public String id = "";
    public String nickname = "";
    public String head_img = "";
}

// Stand-in for Baidu face liveness's action list entries (com.baidu.idl.face.platform.LivenessTypeEnum):
// the actions a liveness check can ask for, each with the prompt shown.
package com.baidu.idl.face.platform;

public enum LivenessTypeEnum {
    Eye("眨眨眼"),
    Mouth("张张嘴"),
    HeadLeft("向左转头"),
    HeadRight("向右转头"),
    HeadUp("抬头"),
    HeadDown("低头");

    private final String desc;

    LivenessTypeEnum(String desc) {
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }
}

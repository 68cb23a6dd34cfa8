// Stand-in for the Pangle short-drama content SDK (com.bytedance.sdk.dp): not served by Maven Central; plays the dramas of its data file (dramas.json) as timed episodes (see DPSdk).
package com.bytedance.sdk.dp;

public class DPDrama implements java.io.Serializable {
    public long id;
    public String coverImage;
    public String title;
    public int total;
    public int index;
}

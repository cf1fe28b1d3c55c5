// Stand-in for DPUpdate of the Pangle content (news/draw video) SDK (com.bytedance.sdk.dp): only the members this app calls.
package com.bytedance.sdk.dp;

public class DPUpdate {
    private static boolean personalRec = true;

    public static boolean getPersonRec() {
        return personalRec;
    }

    public static void setPersonalRec(boolean personalRec) {
        DPUpdate.personalRec = personalRec;
    }
}

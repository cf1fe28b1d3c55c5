/*
 * Decides whether this device currently falls into a day-and-count combination configured in a
 * stored JSON list of records. checkSignIn reads four values from the cache store and picks the
 * record whose suffix matches the device identifier. It then turns the stored date into a day
 * number relative to today and, if asked, advances and persists a per-day counter. Finally it
 * hands the record's two values and the two counters to isComboAllowed. Missing values, an
 * unmatched device, a failed parse or any exception all yield false.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class SignInChecker {

    public static final String prefixText= StringDecoder.decode(new byte[]{},new byte[]{});

    /**
     * With updateDate true the counters are advanced and committed before the check; with false
     * the stored counters are evaluated unchanged, even if the day has moved on.
     */
    public static boolean checkSignIn(boolean updateDate){
        PreferenceStore signStore =PreferenceStore.openCacheStore(AppHelper2.getApplication());


        // The -1 and empty defaults mark values that were never stored and are rejected in the
        // check below.
        int lastCheckDays=signStore.getInt(StringDecoder.decode(new byte[]{},new byte[]{}),-1);
        int checkDay=signStore.getInt(StringDecoder.decode(new byte[]{},new byte[]{}),-1);
        String signDate=signStore.getString(StringDecoder.decode(new byte[]{},new byte[]{}), "");
        String flagString=signStore.getString(StringDecoder.decode(new byte[]{},new byte[]{}),"");

        StringDecoder.decode(new byte[]{},new byte[]{});
        String stateLog=StringDecoder.decode(new byte[]{},new byte[]{})+lastCheckDays
                +StringDecoder.decode(new byte[]{},new byte[]{})+checkDay
                +StringDecoder.decode(new byte[]{},new byte[]{})+signDate;
        StringDecoder.decode(new byte[]{},new byte[]{});
        String flagLog=StringDecoder.decode(new byte[]{},new byte[]{})+flagString;




        // Any absent value ends the check with false before the store is modified.
        if (TextUtils.isEmpty(signDate)||lastCheckDays==-1||checkDay==-1||TextUtils.isEmpty(flagString)){
            StringDecoder.decode(new byte[]{},new byte[]{});
            StringDecoder.decode(new byte[]{},new byte[]{});
            return false;
        }



        try {
            // Malformed JSON throws and is caught below; a null result is treated like a missing
            // configuration.
            List<SignRecord> signRecordList = JSON.parseArray(flagString, SignRecord.class);
            if (signRecordList==null){
                StringDecoder.decode(new byte[]{},new byte[]{});
                StringDecoder.decode(new byte[]{},new byte[]{});
                return false;
            }
            Integer signV1 = null;
            Integer signV2 = null;
            String deviceId = DeviceInfoBuilder.getDeviceIdentifier(AppHelper2.getApplication());
            if (TextUtils.isEmpty(deviceId)){
                StringDecoder.decode(new byte[]{},new byte[]{});
                StringDecoder.decode(new byte[]{},new byte[]{});
                return false;
            }
            // records are matched by the last character of the device identifier
            String flagV = deviceId.substring(deviceId.length() - 1);
            // The break keeps the first record whose suffix equals that character, so later
            // duplicates are ignored.
            for (SignRecord signRecord:signRecordList) {
                if (flagV.equals(signRecord.suffix)){
                    signV1 = signRecord.firstValue;
                    signV2 =signRecord.secondValue;
                    StringDecoder.decode(new byte[]{},new byte[]{});
                    String matchLog=StringDecoder.decode(new byte[]{},new byte[]{})+signRecord.suffix
                            +StringDecoder.decode(new byte[]{},new byte[]{})+signV1
                            +StringDecoder.decode(new byte[]{},new byte[]{})+signV2;
                    break;
                }
            }
            // A device whose last character matches no record is never allowed.
            if (signV1==null||signV2==null){
                return false;
            }



            String signNow = DateUtils3.formatDay(new Date());
            // Today is compared against the stored date; a result of -1 is treated as a failure
            // just below.
            int diffDays = DateUtils3.daysBetweenStrings(signNow,signDate);
            StringDecoder.decode(new byte[]{},new byte[]{});
            String dateLog=StringDecoder.decode(new byte[]{},new byte[]{})+signNow
                    +StringDecoder.decode(new byte[]{},new byte[]{})+signDate
                    +StringDecoder.decode(new byte[]{},new byte[]{})+diffDays;
            if (diffDays==-1){
                StringDecoder.decode(new byte[]{},new byte[]{});
                StringDecoder.decode(new byte[]{},new byte[]{});
                return false;
            }else{
                if (updateDate){
                    // lastCheckDays holds diffDays+1, a day number where the stored date itself is
                    // day 1. If that number is unchanged since the last call, the count for the
                    // day goes up: stored 2 and 3 with diffDays 1 gives checkDay 4. Otherwise the
                    // new day number is stored and the count restarts at 1; for example diffDays 2
                    // gives day 3 and checkDay 1.
                    if (lastCheckDays==diffDays+1){
                        checkDay++;
                    }else{
                        signStore.putInt(StringDecoder.decode(new byte[]{},new byte[]{}),diffDays+1);
                        lastCheckDays = diffDays+1;
                        checkDay=1;

                    }
                    signStore.putInt(StringDecoder.decode(new byte[]{},new byte[]{}),checkDay);
                    // The day-number write happens only in the reset branch, but the counter is
                    // written every time, and both are persisted here.
                    signStore.commit2();

                    StringDecoder.decode(new byte[]{},new byte[]{});
                    String counterLog=StringDecoder.decode(new byte[]{},new byte[]{})+checkDay
                            +StringDecoder.decode(new byte[]{},new byte[]{})+lastCheckDays;

                }
            }



            boolean result = isComboAllowed(signV1, signV2, lastCheckDays, checkDay);
            StringDecoder.decode(new byte[]{},new byte[]{});
            StringDecoder.decode(new byte[]{},new byte[]{});
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * signV1 picks the condition on the day number i and signV2 the one on the counter j: 0 means
     * greater than 1, 1 means exactly 1, 2 means any value. Both conditions must hold. For
     * example, signV1 1, signV2 0, i 1 and j 3 gives true.
     */
    public static boolean isComboAllowed(int signV1,int signV2,int i,int j) {
        if (signV1==0 && signV2==0) {
            StringDecoder.decode(new byte[]{},new byte[]{});
            StringDecoder.decode(new byte[]{},new byte[]{});
            return i>1 && j>1;
        }else if(signV1==0&& signV2==1){
            StringDecoder.decode(new byte[]{},new byte[]{});
            StringDecoder.decode(new byte[]{},new byte[]{});
            return i>1 && j==1;
        }else if(signV1==0&& signV2==2){
            StringDecoder.decode(new byte[]{},new byte[]{});
            StringDecoder.decode(new byte[]{},new byte[]{});
            return i>1 ;
        }else if(signV1==1&& signV2==0){
            StringDecoder.decode(new byte[]{},new byte[]{});
            StringDecoder.decode(new byte[]{},new byte[]{});

            return i== 1 &&j>1;
        }else if(signV1==1&& signV2==1){
            StringDecoder.decode(new byte[]{},new byte[]{});
            StringDecoder.decode(new byte[]{},new byte[]{});
            return i== 1 &&j==1;
        }else if(signV1==1&& signV2==2){
            StringDecoder.decode(new byte[]{},new byte[]{});
            StringDecoder.decode(new byte[]{},new byte[]{});
            return i== 1 ;
        }else if(signV1==2&& signV2==0){
            StringDecoder.decode(new byte[]{},new byte[]{});
            StringDecoder.decode(new byte[]{},new byte[]{});
            return j>1;
        }else if(signV1==2&& signV2==1){
            StringDecoder.decode(new byte[]{},new byte[]{});
            StringDecoder.decode(new byte[]{},new byte[]{});
            return j==1;
        }else if(signV1==2&& signV2==2){
            StringDecoder.decode(new byte[]{},new byte[]{});
            StringDecoder.decode(new byte[]{},new byte[]{});
            return true;
        }

        // Values outside 0 to 2 in either argument match no branch and are rejected.
        return false;
    }

}

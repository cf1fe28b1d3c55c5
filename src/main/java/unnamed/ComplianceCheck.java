/*
 * Decides whether the app runs in restricted mode, using a remote switch first and the install
 * channel as a fallback. It also checks the configured channel against a list and hands out a
 * fixed whitelist.
 */
package unnamed;

import com.syvetor.basis.componentprovider.ComponentManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ComplianceCheck {
    public static boolean isRestricted() {
        // A non-null remote flag decides the result outright. Only null falls through to the
        // channel comparison.
        Boolean o = ComponentManager.Companion.getInstance().getSwitchService().getRestrictedFlag();
        if (o != null) {
            return o;
        }

        String channel = ChannelHelper.getChannel(AppHelper2.getApplication());
        // Each constant is compared with equals against the channel, so a null channel yields
        // false instead of throwing. A match with any of the five values returns true.
        if(StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)){
            return true;
        }else if(StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)){
            return true;
        }else if(StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)){
            return true;
        }else if(StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)){
            return true;
        }else if(StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)){
            return true;
        }
        return false;
    }

    public static boolean checkChannel() {
        String channel = AppConfig3.channel;
        // Returns false at the first listed id equal to the channel, and true once the whole list
        // has been scanned. The channel must be non-null because equals is called on it.
        for (String id : Arrays.asList(new String[]{})) {
            if (channel.equals(id)) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + channel + StringDecoder.decode(new byte[]{}, new byte[]{});
                return false;
            }
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + channel + StringDecoder.decode(new byte[]{}, new byte[]{});
        return true;
    }

    public static List<String> getWhitelist() {
        // Each call returns a new mutable list with four entries, so callers may change it without
        // affecting others.
        List<String> lst = new ArrayList<>();
        lst.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        lst.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        lst.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        lst.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return lst;
    }
}

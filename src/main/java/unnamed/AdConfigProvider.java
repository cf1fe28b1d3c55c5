/*
 * Supplies configuration answers, mostly as fixed values; only the current city comes from a
 * lookup. The city is read from the UserInfo that the UserService module returns, so it depends on
 * that module having a user loaded. Both the error code and the default code are a constant -1,
 * and the status fetch reports failure at once without starting any work. Each method wraps its
 * body in the same elapsed-time print block, which does not change what it returns, and
 * setApplication defers to ApplicationHolder.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import com.talratra.guang.base.beans.UserInfo;

public class AdConfigProvider extends ApplicationHolder implements ConfigProvider2 {
    @Override
    public String getCurrentCity() {
        long startTime = System.currentTimeMillis();
        
        // Fetches the user module on every call and caches no city here, so a change of user is
        // seen on the next call.
        UserInfo userInfo = ModuleManager.getModule(UserService.class).getUserInfo();
        
        // With no user info the method returns null rather than an empty city, so callers must
        // handle null.
        if (userInfo != null) {
            // The city may itself be null if UserInfo holds none; it is passed through unchanged.
            String city = userInfo.getCurrentCity();
            
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1716189927698L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            
            return city;
        } else {
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1716189927698L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            
            return null;
        }
    }
    
    @Override
    public int getErrorCode(Context context) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1716189927698L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        // The context is ignored, and -1 is returned for every input.
        return -1;
    }
    
    @Override
    public void setApplication(Application application) {
        long startTime = System.currentTimeMillis();
        // Storing the application is left entirely to ApplicationHolder.
        super.setApplication(application);
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1716189927698L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
    }
    
    @Override
    public void fetchStatus(Context context, BidCallback<Boolean> callback) {
        long startTime = System.currentTimeMillis();
        
        // A null callback is accepted, and the method then does nothing observable. Otherwise
        // onFailure runs synchronously on the calling thread and no success path exists, so the
        // status is never reported as true.
        if (callback != null) {
            callback.onFailure(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1716189927698L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
    }
    
    @Override
    public int getDefaultCode(Context context) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1716189927698L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        
        // Same constant as getErrorCode; the context is unused.
        return -1;
    }
}

/*
 * Gives every AdListener4 callback a body that handles no event and only times itself. Each method
 * reads System.currentTimeMillis() before an empty try block. In finally it subtracts that from a
 * second reading and prints the difference, followed by a decoded suffix, when the difference
 * exceeds a fixed threshold. The class has no fields or shared state, so the callbacks can be
 * invoked in any order, any number of times, from any thread.
 */
package unnamed;

/**
 * A subclass can override only the callbacks it cares about; every callback it leaves alone keeps
 * this timing-only behaviour.
 */
public class AdListenerAdapter implements AdListener4 {

  @Override
  public void onAdPaused() {
    // This is a wall-clock reading, so a clock change between the two calls can make cost
    // negative, and then nothing is printed.
    long jobStartTime = System.currentTimeMillis();
    try {
    } finally {
      long jobEndTime = System.currentTimeMillis();
      long cost = jobEndTime - jobStartTime;
      // Printing needs more than 1716189927501 elapsed milliseconds; with an empty try the
      // difference is typically 0 or 1, and a cost of 1 fails this test, so nothing is printed.
      if (cost > 1716189927501L) {
        // Concatenation turns the long into decimal text before appending the suffix, and the
        // decode call runs only when the threshold is passed.
        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }

  @Override
  public void onAdResumed() {
    long jobStartTime = System.currentTimeMillis();
    try {
    } finally {
      long jobEndTime = System.currentTimeMillis();
      long cost = jobEndTime - jobStartTime;
      if (cost > 1716189927501L) {
        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }

  @Override
  public void onAdError(AdDataInfo adDataInfo1) {
    long jobStartTime = System.currentTimeMillis();
    try {
    } finally {
      long jobEndTime = System.currentTimeMillis();
      long cost = jobEndTime - jobStartTime;
      if (cost > 1716189927501L) {
        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }

  @Override
  public void onAdImpression() {
    long jobStartTime = System.currentTimeMillis();
    try {
    } finally {
      long jobEndTime = System.currentTimeMillis();
      long cost = jobEndTime - jobStartTime;
      if (cost > 1716189927501L) {
        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }

  @Override
  public void onAdReward(StatusInfo rewardBean) {
    long jobStartTime = System.currentTimeMillis();
    try {
    } finally {
      long jobEndTime = System.currentTimeMillis();
      long cost = jobEndTime - jobStartTime;
      if (cost > 1716189927501L) {
        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }

  @Override
  public void onAdCompleted() {
    long jobStartTime = System.currentTimeMillis();
    try {
    } finally {
      long jobEndTime = System.currentTimeMillis();
      long cost = jobEndTime - jobStartTime;
      if (cost > 1716189927501L) {
        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }

  @Override
  public void onAdDataReady(StatusInfo adDataInfo) {
    long jobStartTime = System.currentTimeMillis();
    try {
    } finally {
      long jobEndTime = System.currentTimeMillis();
      long cost = jobEndTime - jobStartTime;
      if (cost > 1716189927501L) {
        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }

  @Override
  public void onAdPreloaded() {
    long jobStartTime = System.currentTimeMillis();
    try {
    } finally {
      long jobEndTime = System.currentTimeMillis();
      long cost = jobEndTime - jobStartTime;
      if (cost > 1716189927501L) {
        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }

  @Override
  public void onAdClicked() {
    long jobStartTime = System.currentTimeMillis();
    try {
    } finally {
      long jobEndTime = System.currentTimeMillis();
      long cost = jobEndTime - jobStartTime;
      if (cost > 1716189927501L) {
        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }

  @Override
  public void onAdClosed() {
    long jobStartTime = System.currentTimeMillis();
    try {
    } finally {
      long jobEndTime = System.currentTimeMillis();
      long cost = jobEndTime - jobStartTime;
      if (cost > 1716189927501L) {
        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }

  @Override
  public void onAdFailed(String reason) {
    long jobStartTime = System.currentTimeMillis();
    try {
    } finally {
      long jobEndTime = System.currentTimeMillis();
      long cost = jobEndTime - jobStartTime;
      if (cost > 1716189927501L) {
        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }

  @Override
  public void onAdLoaded() {
    long jobStartTime = System.currentTimeMillis();
    try {
    } finally {
      long jobEndTime = System.currentTimeMillis();
      long cost = jobEndTime - jobStartTime;
      if (cost > 1716189927501L) {
        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }

  @Override
  public void onSkippedVideo() {
    long jobStartTime = System.currentTimeMillis();
    // Every one of the thirteen callbacks repeats this same skeleton, so a change to the threshold
    // or the print format has to be made in each of them.
    try {
    } finally {
      long jobEndTime = System.currentTimeMillis();
      long cost = jobEndTime - jobStartTime;
      if (cost > 1716189927501L) {
        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }
}

/*
 * Holds one short drama's data, mapped from JSON by fastjson through the JSONField names. A copy
 * helper restarts the episode position, and toString lists every field except csjDramaInfo.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

public class DramaInfo {

  @JSONField(name = "id")
  public String dramaId;

  @JSONField(name = "title")
  public String title;

  @JSONField(name = "coverImage")
  public String coverImage;

  /**
   * 短剧剧集状态
   */
  @JSONField(name = "status")
  public int status = 0;

  @JSONField(name = "total")
  public int totalEpisodes;

  /**
   * Defaults to 1, a value that stays when the JSON lacks current.
   */
  @JSONField(name = "current")
  public int currentEpisode = 1;

  @JSONField(name = "type")
  public String type;

  @JSONField(name = "desc")
  public String description;

  @JSONField(name = "scriptName")
  public String scriptName;

  @JSONField(name = "scriptAuthor")
  public String scriptAuthor;

  /**
   * Held as a plain Object; copyOf shares this reference rather than copying it.
   */
  @JSONField(name = "csjDPDrama")
  public Object csjDramaInfo;

  /**
   * Builds a shallow copy with currentEpisode reset to 1, so a source at episode 5 of 20 yields a
   * copy at episode 1 of 20. A null argument throws NullPointerException.
   */
  public static DramaInfo copyOf(DramaInfo dramaInfo) {
    DramaInfo info = new DramaInfo();
    info.dramaId = dramaInfo.dramaId;
    info.title = dramaInfo.title;
    info.coverImage = dramaInfo.coverImage;
    info.status = dramaInfo.status;
    info.totalEpisodes = dramaInfo.totalEpisodes;
    info.currentEpisode = 1;
    info.type = dramaInfo.type;
    info.description = dramaInfo.description;
    info.scriptName = dramaInfo.scriptName;
    info.scriptAuthor = dramaInfo.scriptAuthor;
    info.csjDramaInfo = dramaInfo.csjDramaInfo;
    return info;
  }

  public static final int FLAG_OFF = 0;
  public static final int FLAG_ON = 1;

  @Override
  public String toString() {
    // Each value is preceded by a decoded label, most string values are followed by a quote, and
    // the text ends with a closing brace.
    return StringDecoder.decode(new byte[]{}, new byte[]{}) + dramaId + StringDecoder.decode(new byte[]{}, new byte[]{}) + title + '\'' +
        StringDecoder.decode(new byte[]{}, new byte[]{}) + coverImage + '\'' +
        StringDecoder.decode(new byte[]{}, new byte[]{}) + status +
        StringDecoder.decode(new byte[]{}, new byte[]{}) + totalEpisodes +
        StringDecoder.decode(new byte[]{}, new byte[]{}) + currentEpisode +
        StringDecoder.decode(new byte[]{}, new byte[]{}) + type + '\'' +
        StringDecoder.decode(new byte[]{}, new byte[]{}) + description + '\'' +
        StringDecoder.decode(new byte[]{}, new byte[]{}) + scriptName + '\'' +
        StringDecoder.decode(new byte[]{}, new byte[]{}) + scriptAuthor + '\'' +
        '}';
  }
}

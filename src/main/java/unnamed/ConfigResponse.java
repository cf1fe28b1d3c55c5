/*
 * Two nullable bean fields; the caller may set either, both or neither.
 */
package unnamed;

/** 播放页红包配置：进度红包或雷达红包。 */
public class ConfigResponse {
    public ProgressRedpackBean progressRedpack;
    public RadarRedpackBean radarRedpack;
}

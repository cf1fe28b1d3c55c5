package unnamed;

/** Base of the report models whose annotated fields {@link JsonPropertyFilter} serializes. */
public abstract class ReportModel {
}

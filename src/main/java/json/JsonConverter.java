package json;

/** The JSON conversions of {@link JsonSerializer}, under the name some callers use. */
public class JsonConverter extends JsonSerializer {
}

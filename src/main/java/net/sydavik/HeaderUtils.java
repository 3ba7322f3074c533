package net.sydavik;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HeaderUtils {

    /**
     * Parses a collection of Header objects, extracting and collecting all values corresponding to a
     * specified name (case-insensitive).
     *
     * @param headers A list of Header objects, representing the parsed HTTP headers.
     * @param name    The name of the header whose values are to be extracted.
     * @return A List of Strings, containing all values associated with the given header name.
     * If no values are found, an empty list is returned.
     */
    public static List<String> getHeaderValues(List<Header> headers, String name) {
        List<String> values = null;
        for (Header header : headers) {
            if (name.equalsIgnoreCase(header.getName())) {
                if (values == null) {
                    values = new ArrayList<>(2);
                }
                values.add(header.getValue());
            }
        }
        if (values != null) {
            return Collections.unmodifiableList(values);
        } else {
            return Collections.emptyList();
        }
    }
}

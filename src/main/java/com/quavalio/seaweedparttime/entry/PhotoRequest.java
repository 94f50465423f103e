/*
 * Request body that carries a list of file strings in a public field.
 */
package com.quavalio.seaweedparttime.entry;

import java.util.List;

public class PhotoRequest {
    public List<String> files;

}

package framework.mvp1.base.net;

import java.io.File;
import java.io.Serializable;

/**
 * One file part of a multipart request: the part name, the file and its mime type.
 */
public class BaseMulitRequest implements Serializable {

    public String name;
    public File file;
    public String mimeType;

    public BaseMulitRequest(String name, File file, String mimeType) {
        this.name = name;
        this.file = file;
        this.mimeType = mimeType;
    }
}

/*
 * Reads a reader to its end, 1024 characters at a time, and closes it, so each instance can be
 * read only once.
 */
package massive.sf.andengine;

import java.io.BufferedReader;
import java.io.IOException;

public class TextReader {
    private final BufferedReader reader;
    public TextReader(BufferedReader reader){
        this.reader=reader;
    }

    public String readText() throws IOException {
        return readToBuilder().toString();
    }

    public StringBuilder readToBuilder() throws IOException {
        final char[] buffer = new char[1024];
        final StringBuilder out = new StringBuilder();
        for (;;) {
            int read=reader.read(buffer);
            // read returns -1 at end of stream, which ends the loop.
            if (read<=0) break;
            out.append(buffer,0,read);
        }
        // If read throws, the method leaves before this close.
        reader.close();
        return out;
    }
}

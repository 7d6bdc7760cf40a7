/*
 * Points at a TextHelper through a mutable field that can be cleared.
 */
package fonts;

import widget.TextHelper;

public final class TypefaceLoad {
    // Null once the view is gone.
    public TextHelper target;

    public TypefaceLoad(TextHelper target) {
        this.target = target;
    }
}

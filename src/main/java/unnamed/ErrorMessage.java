/*
 * Immutable UI state holding an error message. Equality and hashCode depend only on the message
 * text, and toString renders it as Error(message=...).
 */
package unnamed;

public final class ErrorMessage extends UiState {
    public final String message;

    public ErrorMessage(String str) {
        this.message = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof ErrorMessage) && this.message.equals(((ErrorMessage) obj).message);
    }

    @Override
    public final int hashCode() {
        // Both this method and equals dereference message, so a null message throws
        // NullPointerException.
        return this.message.hashCode();
    }

    @Override
    public final String toString() {
        return TextUtil.surround("Error(message=", this.message, ")");
    }
}

package diy;

/**
 * Auth header interface
 */

public interface ILoginHeader {
    /**
     * Receives header values taken from each response; others is passed as an empty string.
     */
    void headerMessage(String spm, String authorization, String others);
}

package ch.daldadex.together.utils;

/**
 * A release found in a release folder: its folder name, version and printed number.
 */
public class Release {

    private String releaseFolder;
    private String releaseVersion;
    private String releaseNumber;

    public void setReleaseFolder(String releaseFolder) {
        this.releaseFolder = releaseFolder;
    }

    public void setReleaseVersion(String releaseVersion) {
        this.releaseVersion = releaseVersion;
    }

    public void setReleaseNumber(String releaseNumber) {
        this.releaseNumber = releaseNumber;
    }
}

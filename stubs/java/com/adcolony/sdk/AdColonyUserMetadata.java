// Stand-in for the AdColony SDK (com.adcolony.sdk.AdColonyUserMetadata): facts about the user sent
// with a request; the stand-in sends nothing.
package com.adcolony.sdk;

public class AdColonyUserMetadata {

    public static final String USER_EDUCATION_BACHELORS_DEGREE = "bachelors_degree";
    public static final String USER_MALE = "male";

    private int age;
    private String education;
    private String gender;

    public AdColonyUserMetadata setUserAge(int age) {
        this.age = age;
        return this;
    }

    public AdColonyUserMetadata setUserEducation(String education) {
        this.education = education;
        return this;
    }

    public AdColonyUserMetadata setUserGender(String gender) {
        this.gender = gender;
        return this;
    }
}

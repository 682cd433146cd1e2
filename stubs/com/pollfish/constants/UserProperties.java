// Stand-in for Pollfish (com.pollfish:pollfish 5.x), not served here: only the members this app calls. No survey is ever available.
package com.pollfish.constants;

import java.util.HashMap;
import java.util.Map;

/**
 * Facts about the user passed to the survey provider. Kept only.
 */
public class UserProperties {

    private final Map<String, String> values = new HashMap<>();

    public UserProperties setGender(String gender) {
        values.put("gender", gender);
        return this;
    }

    public UserProperties setYearOfBirth(String yearOfBirth) {
        values.put("year_of_birth", yearOfBirth);
        return this;
    }

    public UserProperties setEmail(String email) {
        values.put("email", email);
        return this;
    }

    public UserProperties setPhone(String phone) {
        values.put("phone", phone);
        return this;
    }

    public UserProperties setName(String name) {
        values.put("name", name);
        return this;
    }

    public UserProperties setSurname(String surname) {
        values.put("surname", surname);
        return this;
    }
}

package com.bl.aippt.network.bean;

import java.util.List;

/**
 * The ban query answer: {"users":[{"status":"1"}]}; status "1" is banned.
 */
public class BanBean {

    private List<UsersDTO> users;

    public List<UsersDTO> getUsers() {
        return users;
    }

    public static class UsersDTO {
        private String status;

        public String getStatus() {
            return status;
        }
    }
}

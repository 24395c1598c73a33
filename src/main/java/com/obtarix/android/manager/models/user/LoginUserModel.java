package com.obtarix.android.manager.models.user;

import com.obtarix.android.base.network.AbstractBaseResponse;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

/**
 * The signed-in user as the sign-in call returns it: the token later calls carry, the person, the
 * roles (access rights) and the business the user belongs to. LoginUserModel$$Parcelable reads and
 * writes these fields directly, so they stay non-private.
 */
@Parcel
public class LoginUserModel extends AbstractBaseResponse {
    protected long id;
    protected String name;
    protected String email;
    protected String token;
    protected boolean active;
    protected boolean principal;
    protected long resourceid;
    protected long organizationid;
    protected long serviceproviderid;
    protected PersonModel person;
    protected List<Role> roles = new ArrayList<>();

    public LoginUserModel() {
    }

    public LoginUserModel(Throwable t) {
        super(t);
    }

    public static LoginUserModel createWithError(Throwable t) {
        return new LoginUserModel(t);
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getToken() {
        return token;
    }

    /**
     * The token is the value of the authorization header.
     */
    public String getAuthorization() {
        return token;
    }

    public boolean isActive() {
        return active;
    }

    public boolean getActive() {
        return active;
    }

    public boolean isPrincipal() {
        return principal;
    }

    public long getResourceid() {
        return resourceid;
    }

    public long getOrganizationid() {
        return organizationid;
    }

    public long getServiceproviderid() {
        return serviceproviderid;
    }

    public PersonModel getPerson() {
        return person;
    }

    public List<Role> getRoles() {
        return roles;
    }

    @Override
    public String toString() {
        return "LoginUserModel{" +
                " id=" + id +
                ", name='" + name + '\'' +
                ", email='" + email + '\'' +
                ", active=" + active +
                ", principal=" + principal +
                ", resourceid=" + resourceid +
                ", organizationid=" + organizationid +
                ", serviceproviderid=" + serviceproviderid +
                ", person=" + person +
                ", roles=" + roles +
                '}';
    }

    /**
     * One access right of the user; UserDb compares its id with the ROLE_ constants.
     */
    @Parcel
    public static class Role {
        protected long id;
        protected String name;

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        @Override
        public String toString() {
            return "Role{id=" + id + ", name='" + name + "'}";
        }
    }
}

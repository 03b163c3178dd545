package cn.com.telnevan.ckztk.aspect;

/** The aspect behind @OnLogin: its advice is already woven into the callers. */
public class LoginHelperAspect {
    private static final LoginHelperAspect INSTANCE = new LoginHelperAspect();

    public static LoginHelperAspect aspectOf() {
        return INSTANCE;
    }
}

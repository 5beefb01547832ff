// Stand-in for the app's PHP backend (not available): module User (login, sms codes, passwords, feedback, versions).
package server;

import com.alibaba.fastjson.JSONObject;

import java.security.SecureRandom;

import static server.Req.fail;
import static server.Req.ok;
import static server.Store.s;

/**
 * Handles login, SMS-code, password, feedback and version actions against the shared Store,
 * returning an ok or fail response, or null for an unknown action. sendCode makes a 4- to 6-digit
 * code with exactly that many digits, prints it to standard output and stores it with putCode.
 * Registration and password reset call useCode after checkCode passes. Student records keep the
 * password under u_password and coach records under pwd, and utype "1" picks the student side. The
 * version actions report an update when the stored code is higher than the caller's, and an
 * unparsable caller code counts as outdated.
 */
final class UserModule {
    private static final SecureRandom RANDOM = new SecureRandom();

    static JSONObject handle(Store st, String action, Req r) {
        switch (action) {
            case "loginByUser": {
                JSONObject u = st.studentByTel(r.p("u_tel"));
                if (u == null || r.p("u_password").isEmpty() || !r.p("u_password").equals(s(u, "u_password")))
                    return fail("手机号或密码错误");
                return ok("登录成功", st.userInfo(u));
            }
            case "loginByCh": {
                JSONObject c = st.coachByTel(r.p("u_tel"));
                if (c == null || r.p("u_password").isEmpty() || !r.p("u_password").equals(s(c, "pwd")))
                    return fail("手机号或密码错误");
                return ok("登录成功", st.coachUser(c));
            }
            case "sendCode": {
                String tel = r.p("tel"), mark = r.p("mark");
                if (!tel.matches("1\\d{10}")) return fail("请输入正确的手机号");
                if (mark.equals("userRegErr") && st.studentByTel(tel) != null) return fail("该手机号已注册");
                if (mark.equals("userNoReg") && st.studentByTel(tel) == null) return fail("该手机号未注册");
                if (mark.equals("coachNoReg") && st.coachByTel(tel) == null) return fail("该手机号未注册教练");
                int len = 4 + RANDOM.nextInt(3);
                String code = String.valueOf((int) Math.pow(10, len - 1) + RANDOM.nextInt(9 * (int) Math.pow(10, len - 1)));
                st.putCode(tel, code);
                System.out.println("[SMS] " + tel + " code " + code);
                return ok("验证码已发送", "");
            }
            case "judgeCode":
                return st.checkCode(r.p("tel"), r.p("code")) ? ok("验证码正确", "") : fail("验证码错误");
            case "userRegist": {
                String tel = r.p("tel"), pwd = r.p("u_password");
                if (!st.checkCode(tel, r.p("code"))) return fail("验证码错误");
                if (st.studentByTel(tel) != null) return fail("该手机号已注册");
                if (pwd.isEmpty()) return fail("请输入密码");
                JSONObject u = new JSONObject(true);
                u.put("u_id", st.newUserId());
                u.put("u_tel", tel);
                u.put("u_password", pwd);
                u.put("u_name", r.has("u_name") ? r.p("u_name") : "学员" + tel.substring(tel.length() - 4));
                u.put("u_portrait", st.img("/uploads/avatar_default.png"));
                u.put("myType", "0");
                u.put("balance", "0.00");
                u.put("sex", "");
                u.put("birthday", "");
                st.students.add(u);
                st.useCode(tel);
                return ok("注册成功", st.userInfo(u));
            }
            case "resetPwd": {
                String tel = r.p("tel"), pwd = r.p("u_password");
                boolean student = r.p("utype").equals("1");
                JSONObject who = student ? st.studentByTel(tel) : st.coachByTel(tel);
                if (who == null) return fail("该手机号未注册");
                if (!st.checkCode(tel, r.p("code"))) return fail("验证码错误");
                if (pwd.isEmpty()) return fail("请输入新密码");
                who.put(student ? "u_password" : "pwd", pwd);
                st.useCode(tel);
                return ok("密码重置成功", "");
            }
            case "editPwd": {
                boolean student = r.p("utype").equals("1");
                JSONObject who = student ? st.student(r.p("u_id")) : st.coach(r.p("u_id"));
                String key = student ? "u_password" : "pwd";
                if (who == null) return fail("用户不存在");
                if (!r.p("oldpwd").equals(s(who, key))) return fail("原密码错误");
                if (r.p("newpwd").isEmpty()) return fail("请输入新密码");
                who.put(key, r.p("newpwd"));
                return ok("密码修改成功", "");
            }
            case "authLoginApi": {
                String openid = r.p("openid"), type = r.has("logtype") ? r.p("logtype") : "qq";
                if (openid.isEmpty()) return fail("授权失败");
                JSONObject u = null;
                for (JSONObject x : st.students)
                    if (openid.equals(s(x, "openid")) && type.equals(s(x, "logtype"))) u = x;
                if (u == null) {
                    u = new JSONObject(true);
                    u.put("u_id", st.newUserId());
                    u.put("u_tel", "");
                    u.put("u_password", "");
                    u.put("logtype", type);
                    u.put("openid", openid);
                    u.put("u_name", "QQ用户" + openid.substring(Math.max(0, openid.length() - 4)));
                    u.put("u_portrait", st.img(r.has("u_portrait") ? r.p("u_portrait") : "/uploads/avatar_default.png"));
                    u.put("myType", "0");
                    u.put("balance", "0.00");
                    u.put("sex", "");
                    u.put("birthday", "");
                    st.students.add(u);
                }
                return ok("登录成功", st.userInfo(u));
            }
            case "hotline":
                return ok("", s(st.info, "hotline"));
            case "suggest": {
                if (r.p("con").isEmpty()) return fail("请输入反馈内容");
                String type = r.params.get("user_type");  // untrimmed: only "user" or "coach"
                if (!"user".equals(type) && !"coach".equals(type)) return fail("用户类型不正确");
                JSONObject o = new JSONObject(true);
                o.put("user_type", type);
                o.put("u_ch_id", r.p("u_ch_id"));
                o.put("con", r.p("con"));
                o.put("created", Store.now());
                st.suggestions.add(o);
                return ok("感谢您的反馈", "");
            }
            case "kefuAndVersion": {
                JSONObject v = st.info.getJSONObject("version");
                JSONObject nf = new JSONObject(true);
                boolean update = newer(v, r.p("version"));
                nf.put("status", update ? 1 : 0);
                nf.put("content", update ? s(v, "content") : "");
                nf.put("appurl", update ? s(v, "appurl") : "");
                JSONObject o = new JSONObject(true);
                o.put("kefu", st.info.getJSONArray("kefu"));
                o.put("newfile", nf);
                return ok("", o);
            }
            case "androidPackage": {
                JSONObject v = st.info.getJSONObject("version");
                JSONObject o = new JSONObject(true);
                if (!newer(v, r.p("version"))) {
                    o.put("status", "0");
                    return ok("", o);
                }
                o.put("status", "1");
                o.put("version", s(v, "code"));
                o.put("content", s(v, "content"));
                o.put("appurl", s(v, "appurl"));
                return ok("", o);
            }
            default:
                return null;
        }
    }

    /** True when the latest version code is higher than the caller's (an unreadable one counts as old). */
    private static boolean newer(JSONObject v, String callerCode) {
        try {
            return v.getIntValue("code") > Integer.parseInt(callerCode);
        } catch (NumberFormatException e) {
            return true;
        }
    }
}

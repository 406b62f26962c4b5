/*
 * Part of the backend stand-in (see Server): the web pages the app opens under its base URL —
 * privacy policy, user agreement, using help, the customer-service page (which calls the app's
 * `jump` bridge: kefu(json) to chat with an agent, startToApplyActivity() to apply for unlocking)
 * and the page a shared item's link opens.
 */
package server;

import java.util.Map;

final class Pages {
    private Pages() {
    }

    static String page(String path, Api.Req r, Api api) {
        switch (path) {
            case "index/index/privacy":
                return html("隐私政策", "<p>我们只收集提供服务所需的信息：手机号（登录与找回账号）、您发布的宝贝信息与图片、"
                        + "交付地址与位置（计算距离、安排交付）、订单与钱包记录。</p><p>这些信息只用于本服务，不会出售给任何人；"
                        + "您可以在“设置”中修改资料或注销账号，注销后账号信息将被删除。</p>");
            case "index/index/userAgreement":
            case "index/userAgreement":
                return html("用户协议", "<p>分客发布的宝贝须真实、安全、与描述相符；享客应爱惜宝贝并按时归还。</p>"
                        + "<p>每个订单需支付押金并用掉1枚虎符；享期结束且宝贝完好时押金退回。超时24小时后自动续约（扣1枚虎符），"
                        + "无虎符时押金转给分客。</p><p>24小时内只能1次无理由取消订单，第2次将冻结账号24小时。</p>");
            case "index/index/usingHelp": {
                StringBuilder b = new StringBuilder();
                for (Object[] h : Api.HELP) {
                    b.append("<h2>").append(h[1]).append("</h2>");
                    for (String[] qa : (String[][]) h[3])
                        b.append("<h3 id=\"").append(qa[0]).append("\">").append(qa[0]).append("</h3><p>").append(qa[1]).append("</p>");
                }
                return html("使用帮助", b.toString());
            }
            case "index/kefu/index":
                return html("客服中心", "<div id=\"q\"></div><script>"
                        + "var help=" + Api.helpJson() + ",agent={nickname:\"" + api.agent.nickname + "\",userId:" + api.agent.id + "},p={};"
                        + "(location.hash.split('?')[1]||'').split('&').forEach(function(kv){var a=kv.split('=');p[a[0]]=decodeURIComponent(a[1]||'');});"
                        + "var t=help.filter(function(h){return h.id==p.id;})[0]||help[0],s='<h2>'+t.name+'</h2>';document.title=t.name;"
                        + "t.list.forEach(function(x){s+='<details><summary>'+x.name+'</summary><p>'+x.content+'</p></details>';});"
                        + "s+='<p><button onclick=\"jump.kefu(JSON.stringify(agent))\">联系人工客服</button> "
                        + "<button onclick=\"jump.startToApplyActivity()\">申请解冻</button></p>';"
                        + "document.getElementById('q').innerHTML=s;</script>");
            case "index/index/treasure": {
                Map<String, String> t = api.shared(r.i("id"));
                if (t == null) return html("宝贝不存在", "<p>这个宝贝已下架。</p>");
                return html(esc(t.get("name")), "<h2>" + esc(t.get("name")) + "</h2><img src=\"" + esc(t.get("image"))
                        + "\" style=\"width:100%\"><p>" + esc(t.get("content")) + "</p><p>押金：" + esc(t.get("deposit_setting"))
                        + "元　享期：" + esc(t.get("single_period")) + "天</p><p>打开App搜索“" + esc(t.get("name")) + "”即可享用。</p>");
            }
            default:
                return null;
        }
    }

    private static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">"
                + "<title>" + title + "</title><style>body{font:15px sans-serif;margin:16px;color:#333}h2{color:#1e88e5}"
                + "button{padding:8px 14px;background:#1e88e5;color:#fff;border:0;border-radius:4px}</style></head><body>"
                + body + "</body></html>";
    }

    private static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}

// Stand-in for the game's login server and game server, which are not part of this project and are
// not rebuilt here. A small HTTP server on 127.0.0.1 that keeps accounts, characters and their
// belongings in memory and answers each op the packets send (GET /{op}?seq=..&cId=..&tk=..) with
// the JSON fields their p_OnRecv reads; it also serves the file-server configs ({atype}.{aid}.json)
// and the live-update file list. Config ids it uses: heroes 1..3, items 1..3, equipment 1..4
// (Place = (id-1)%4+1), treasures 1..2, gifts 1..2, fragments of hero/equipment n make hero/equipment n.
package gameserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.zip.CRC32;

public final class GameServer {
	static final int MAX_ROUND=30, AP_COST=6, EP_COST=2, FRAG_NEED=10, SKILL=1001;
	static final int[] HEROES={1,2,3};

	/** A reply with this code in "Error"; p_DealRecv hands it to the packet's p_OnError. */
	static final class Fail extends RuntimeException {
		Fail(String code){ super(code,null,false,false); }
	}
	interface Op { void run(Req r,Map<String,Object> o); }

	static final class Req {
		final Map<String,String> q=new HashMap<>();
		String s(String k){ String v=q.get(k); return v==null?"":v; }
		int i(String k){ try{ return Integer.parseInt(s(k).trim()); }catch(NumberFormatException e){ return 0; } }
		int[] ids(String k){ return Arrays.stream(s(k).split(",")).map(String::trim).filter(x->!x.isEmpty()).mapToInt(Integer::parseInt).toArray(); }
	}
	static final class Account { int id; String name,pwd,token=""; Player player; }
	static final class Mail { int id,type; String title,content,effects,date; }
	static final class Player {
		int cid,aid; Account acc;
		final Map<String,Object> p=new HashMap<>();
		// hero onlyid -> heroid,lv,exp,pos,isChar,lock,talent; equipment -> equipid,pos,lv,rhp,ratk,rpd,rmd,coin,stone,fhp,fatk,fpd,fmd;
		// treasure -> tid,pos,lv,exp,refine
		final TreeMap<Integer,int[]> heroes=new TreeMap<>(),equips=new TreeMap<>(),treasures=new TreeMap<>();
		final TreeMap<Integer,int[]> inst=new TreeMap<>(),events=new TreeMap<>(),chapterAward=new TreeMap<>();
		final TreeMap<Integer,Integer> items=new TreeMap<>(),efrags=new TreeMap<>(),hfrags=new TreeMap<>(),gifts=new TreeMap<>(),
			favExp=new TreeMap<>(),chests=new TreeMap<>(),shopBought=new TreeMap<>(),pvpBought=new TreeMap<>(),growTask=new TreeMap<>(),actGot=new TreeMap<>();
		final List<Mail> mails=new ArrayList<>();
		final List<String> msgs=new ArrayList<>(),codes=new ArrayList<>();
		final List<Object[]> pvpReports=new ArrayList<>(),raidReports=new ArrayList<>(),invites=new ArrayList<>();
		final int[] recruitTimes=new int[4]; final long[] recruitFree=new long[4];
		int[] sjGoods={1,2,3,4,5,6}; final Set<Integer> sjBought=new HashSet<>(); long sjNext;
		int wins,robs,eliteWave,bossDamage,hearten,ep2get; long bossCd;
		int ip(String k){ Object v=p.get(k); return v instanceof Integer?(Integer)v:0; }
		String sp(String k){ Object v=p.get(k); return v==null?"":v.toString(); }
		void add(String k,int n){ p.put(k,ip(k)+n); }
	}
	static final class Guild {
		int id,exp,setting; String name,notice="",decl;
		final LinkedHashMap<Integer,int[]> members=new LinkedHashMap<>(); // cid -> post,donTotal,donToday,epGiven
		final LinkedHashMap<Integer,String> applies=new LinkedHashMap<>();
		final List<Object[]> logs=new ArrayList<>();
	}

	final Map<String,Op> ops=new HashMap<>();
	final Map<String,Account> accounts=new HashMap<>();
	final Map<Integer,Account> accountIds=new HashMap<>();
	final TreeMap<Integer,Player> players=new TreeMap<>();
	final TreeMap<Integer,Guild> guilds=new TreeMap<>();
	final List<Object[]> sjLog=new ArrayList<>(),feedback=new ArrayList<>();
	final Map<String,byte[]> files=new LinkedHashMap<>();
	final SecureRandom rnd=new SecureRandom();
	final String startTime=now();
	String base;
	int nextId=1,mailId=1,bossHp=1000000,bossMax=1000000,bossId=3; String lastAttacker="";

	/**
	 * Starts the server on 127.0.0.1 (port 0 takes a free one) and returns the address the game
	 * takes as m_LSUrl, e.g. "http://127.0.0.1:PORT/{api}".
	 */
	public static String start(int port) throws IOException {
		GameServer g=new GameServer();
		HttpServer http=HttpServer.create(new InetSocketAddress("127.0.0.1",port),0);
		http.createContext("/",g::handle);
		http.start();
		g.base="http://127.0.0.1:"+http.getAddress().getPort()+"/";
		g.files.put("liveupdate.txt",("live update "+g.startTime+"\n").getBytes(StandardCharsets.UTF_8));
		return g.base+"{api}";
	}

	synchronized void handle(HttpExchange ex) throws IOException {
		String path=ex.getRequestURI().getPath().substring(1);
		byte[] body;
		if(path.startsWith("lu/")&&files.containsKey(path.substring(3))){
			body=files.get(path.substring(3));
		}else if(path.endsWith(".json")){
			body=staticFile(path).getBytes(StandardCharsets.UTF_8);
		}else{
			Req r=new Req();
			String raw=ex.getRequestURI().getRawQuery();
			if("POST".equals(ex.getRequestMethod())) raw=new String(ex.getRequestBody().readAllBytes(),StandardCharsets.UTF_8);
			for(String kv:(raw==null?"":raw).split("&")){
				int e=kv.indexOf('=');
				if(e>0) r.q.put(kv.substring(0,e),URLDecoder.decode(kv.substring(e+1),StandardCharsets.UTF_8));
			}
			Map<String,Object> o=new LinkedHashMap<>();
			o.put("Seq",r.i("seq"));
			o.put("Op",path);
			Op op=ops.get(path);
			try{
				if(op==null) throw new Fail("UnknownOp");
				op.run(r,o);
				Player me=players.get(r.i("cId"));
				if(me!=null&&!me.msgs.isEmpty()){ o.put("Msg",new ArrayList<Object>(me.msgs)); me.msgs.clear(); }
			}catch(RuntimeException f){
				if(!(f instanceof Fail)) f.printStackTrace();
				o.keySet().retainAll(List.of("Seq","Op"));
				o.put("Error",f instanceof Fail?f.getMessage():"ServerError");
			}
			body=json(o).getBytes(StandardCharsets.UTF_8);
		}
		ex.getResponseHeaders().set("Content-Type","application/json; charset=utf-8");
		ex.sendResponseHeaders(200,body.length);
		try(OutputStream os=ex.getResponseBody()){ os.write(body); }
	}

	// ---- JSON text (all but printable ASCII written as unicode escapes, so the reply reads the same in any charset) ----
	static String json(Object v){ StringBuilder b=new StringBuilder(); w(b,v); return b.toString(); }
	static void w(StringBuilder b,Object v){
		if(v instanceof Map){
			b.append('{'); String sep="";
			for(Map.Entry<?,?> e:((Map<?,?>)v).entrySet()){ b.append(sep); w(b,e.getKey().toString()); b.append(':'); w(b,e.getValue()); sep=","; }
			b.append('}');
		}else if(v instanceof Collection){
			b.append('['); String sep="";
			for(Object x:(Collection<?>)v){ b.append(sep); w(b,x); sep=","; }
			b.append(']');
		}else if(v instanceof int[]){
			b.append('['); String sep="";
			for(int x:(int[])v){ b.append(sep).append(x); sep=","; }
			b.append(']');
		}else if(v instanceof Object[]){
			w(b,Arrays.asList((Object[])v));
		}else if(v instanceof Number||v instanceof Boolean){
			b.append(v);
		}else{
			b.append('"');
			for(char c:String.valueOf(v).toCharArray()){
				if(c=='"'||c=='\\') b.append('\\').append(c);
				else if(c=='\n') b.append("\\n");
				else if(c=='\r') b.append("\\r");
				else if(c<0x20||c>0x7e) b.append(String.format("\\u%04x",(int)c));
				else b.append(c);
			}
			b.append('"');
		}
	}
	static List<Object> L(Object... a){ return new ArrayList<>(Arrays.asList(a)); }
	static Map<String,Object> M(Object... kv){
		Map<String,Object> m=new LinkedHashMap<>();
		for(int i=0;i<kv.length;i+=2) m.put((String)kv[i],kv[i+1]);
		return m;
	}
	static String now(){ return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()); }
	static long sec(){ return System.currentTimeMillis()/1000; }
	static List<Object> pairs(Map<Integer,Integer> m){
		List<Object> l=new ArrayList<>();
		m.forEach((k,v)->{ if(v>0) l.add(new int[]{k,v}); });
		return l;
	}

	// ---- configs the file server (Fs) hands out, and the live-update list ----
	Object config(String key){
		switch(key){
			case "Shop": return M("Shop",L(
				M("Id",1,"Name","Item 1","CateId","1","CateName","Items","Price",10,"DisPrice",8,"Limit",5,"Flag","","Effects","Item:1:1"),
				M("Id",2,"Name","Item 2","CateId","1","CateName","Items","Price",20,"DisPrice",0,"Limit",0,"Flag","","Effects","Item:2:1"),
				M("Id",3,"Name","Gift 1","CateId","2","CateName","Gifts","Price",30,"DisPrice",0,"Limit",0,"Flag","","Effects","Gift:1:1")));
			case "PvpShop": return M("PvpShop",L(M("Id",1,"Goods","Item:1:1","Price",10,"BuyNum",5),M("Id",2,"Goods","Item:2:1","Price",20,"BuyNum",3)));
			case "SoulJadeShop": return M("SoulJadeShop",M("ShowLogNum",5,"ShowGoodsNum",6,"RefreshPrice",20,"RefreshTime",7200,"Item_RefreshToken",3));
			case "RecruitHero": return M("RecruitHero",L(
				M("Id",1,"Pic","","ExpendType",1,"ExpendId",0,"Price",10000,"TenPrice",90000,"FreeInterval",600,"BeginTime","","EndTime","","HitStar5","NULL","Heros",HEROES),
				M("Id",2,"Pic","","ExpendType",2,"ExpendId",0,"Price",100,"TenPrice",900,"FreeInterval",86400,"BeginTime","","EndTime","","HitStar5","NULL","Heros",HEROES),
				M("Id",3,"Pic","","ExpendType",3,"ExpendId",3,"Price",1,"TenPrice",10,"FreeInterval",0,"BeginTime","","EndTime","","HitStar5","NULL","Heros",HEROES)));
			case "NoticeMsg": return M("NoticeMsg",L(M("Title","Notice","Description","Server started "+startTime+"~nWelcome")));
			default: return M("Active",M("Id",1,"Flag",1,"Pic1","","Title","Login gift","EndTime",0,"Description","Log in to collect","AwardEndTime",0,
				"AwardStartTime",0,"RelativeStartTime",0,"AbsoluteStartTime",startTime,"Items",L(M("Id","1","Arg1","1","Arg2",1,"Title","Day 1",
				"Orders",1,"LoopType",0,"ShowItem","Item:1:1","ShowTitle","","AwardTimes",1,"ActivityId",1,"RuleKey","Login","Award","Item:1:1"))));
		}
	}
	String staticFile(String name){
		if(name.equals("_filelist.json")){
			StringBuilder f=new StringBuilder();
			for(Map.Entry<String,byte[]> e:files.entrySet()){
				CRC32 c=new CRC32(); c.update(e.getValue());
				f.append(f.length()==0?"":",").append(e.getKey()).append(',').append(e.getValue().length).append(',').append(Long.toHexString(c.getValue()));
			}
			return "@flst,1,1,"+Integer.toHexString(f.toString().hashCode())+"\n0,,0\n"+base+"lu/\n"+f+"\n";
		}
		return json(config(name.substring(0,name.indexOf('.'))));
	}

	// ---- shared game rules ----
	Player me(Req r){
		Player p=players.get(r.i("cId"));
		if(p==null||!p.acc.token.equals(r.s("tk"))) throw new Fail("TokenError");
		return p;
	}
	Account acc(Req r){
		Account a=accountIds.get(r.i("aId"));
		if(a==null||!a.token.equals(r.s("tk"))) throw new Fail("TokenError");
		return a;
	}
	static void pay(Player p,String prop,int n){
		if(p.ip(prop)<n) throw new Fail("NotEnough"+prop);
		p.add(prop,-n);
	}
	static void take(Map<Integer,Integer> m,int id,int n){
		if(m.getOrDefault(id,0)<n) throw new Fail("NotEnoughItem");
		m.merge(id,-n,Integer::sum);
	}
	static <T> T own(Map<Integer,T> m,int id){
		T v=m.get(id);
		if(v==null) throw new Fail("NotFound");
		return v;
	}
	/** Applies "Type:id:num" entries to the player and returns them, with the new only-id appended where the game reads one. */
	String give(Player p,String effects){
		StringBuilder out=new StringBuilder();
		for(String e:effects.split(",")){
			String[] f=e.split(":");
			if(f.length<3) continue;
			int n=Integer.parseInt(f[2]); String got=f[0]+":"+f[1]+":"+n;
			int id=f[0].equals("Property")?0:Integer.parseInt(f[1]);
			switch(f[0]){
				case "Property": p.add(f[1],n); break;
				case "Hero": case "Equipment": case "Treasure":
					for(int k=0;k<n;k++){
						int only=nextId++;
						if(f[0].equals("Hero")) p.heroes.put(only,new int[]{id,1,0,0,0,0,0});
						else if(f[0].equals("Equipment")) p.equips.put(only,new int[]{id,0,1,0,0,0,0,0,0,0,0,0,0});
						else p.treasures.put(only,new int[]{id,0,1,0,0});
						got=f[0]+":"+id+":1:"+only;
						out.append(out.length()==0?"":",").append(got);
					}
					continue;
				case "Item": p.items.merge(id,n,Integer::sum); break;
				case "EquipmentFragment": p.efrags.merge(id,n,Integer::sum); break;
				case "HeroFragment": p.hfrags.merge(id,n,Integer::sum); break;
				case "Gift": p.gifts.merge(id,n,Integer::sum); break;
				default: continue;
			}
			out.append(out.length()==0?"":",").append(got);
		}
		return out.toString();
	}
	static void gainExp(Player p,int exp){
		p.add("Exp",exp);
		while(p.ip("Exp")>=100*p.ip("Lv")){ p.add("Exp",-100*p.ip("Lv")); p.add("Lv",1); }
	}
	static void heroExp(Player p,int[] h,int exp){
		h[2]+=exp;
		while(h[2]>=100*h[1]&&h[1]<p.ip("Lv")){ h[2]-=100*h[1]; h[1]++; }
	}
	static int slot(int equipid){ return (equipid-1)%4+1; }
	/** Battle units: heroid, fight id, pos, hp, attack. */
	static List<int[]> team(Player p){
		List<int[]> t=new ArrayList<>();
		for(int[] h:p.heroes.values()) if(h[3]>=1&&h[3]<=9){
			int hp=200+40*h[1]+10*h[0],atk=40+8*h[1];
			for(int[] e:p.equips.values()) if(e[1]==h[3]){ hp+=20*e[2]+e[3]; atk+=5*e[2]+e[4]; }
			for(int[] s:p.treasures.values()) if(s[1]==h[3]){ hp+=15*s[2]; atk+=4*s[2]+10*s[4]; }
			t.add(new int[]{h[0],h[3],h[3],hp,atk});
		}
		return t;
	}
	static List<int[]> monsters(int[] heroids,int lv){
		List<int[]> t=new ArrayList<>();
		for(int k=0;k<heroids.length;k++) t.add(new int[]{heroids[k],0,k*3%9+1,100+30*lv,20+6*lv});
		return t;
	}
	static int combat(List<int[]> t){ int c=0; for(int[] u:t) c+=u[3]/10+u[4]; return c; }
	/** Plays the two sides out round by round and writes the log the fight scene reads; returns {log, win, defenders left, attackers left, defenders' hp left}. */
	static Object[] battle(List<int[]> atk,List<int[]> def){
		List<int[]> all=new ArrayList<>();
		StringBuilder b=new StringBuilder();
		for(int s=0;s<2;s++){
			List<int[]> side=s==0?atk:def; String sep="";
			for(int[] u:side){
				int[] c={u[0],s*10+u[2],u[2],u[3],u[4],s,u[3]};
				all.add(c);
				b.append(sep).append(c[0]).append('_').append(c[1]).append('_').append(c[2]).append('_').append(c[3]).append("_0"); sep=",";
			}
			b.append('\n').append(side.size()).append('\n');
		}
		b.append("0\n0\n0\n0\n0\n0\n0\n");
		all.sort(Comparator.comparingInt((int[] c)->c[2]).thenComparingInt(c->c[5]));
		int left=def.size();
		for(int round=1;round<=MAX_ROUND&&left>0&&alive(all,0)>0;round++){
			for(int[] c:all){
				if(c[6]<=0) continue;
				int[] t=null;
				for(int[] d:all) if(d[5]!=c[5]&&d[6]>0&&(t==null||Math.abs(d[2]-c[2])<Math.abs(t[2]-c[2]))) t=d;
				if(t==null) break;
				int dmg=Math.min(t[6],c[4]+round*(c[1]%3));
				t[6]-=dmg;
				b.append(round).append(',').append(c[1]).append(",0\n0\n1\n").append(SKILL).append("\n1\n")
					.append(t[1]).append(',').append(t[6]).append(',').append(dmg).append(",0,0,0,0,0\n0\n0_0_0\n0_0\n0_0\n0_0_0\n0_0\n\n");
			}
			left=alive(all,1);
		}
		int hp=0; for(int[] c:all) if(c[5]==1) hp+=c[6];
		return new Object[]{b.toString(),left==0&&alive(all,0)>0,left,alive(all,0),hp};
	}
	static int alive(List<int[]> all,int side){ int n=0; for(int[] c:all) if(c[5]==side&&c[6]>0) n++; return n; }
	static int[] copyMonsters(int copyid){ int n=1+(copyid%100+2)%3; int[] m=new int[n]; for(int k=0;k<n;k++) m[k]=HEROES[(copyid+k)%HEROES.length]; return m; }
	static int copyLv(int copyid,int d){ return (copyid/100-1)*10+copyid%100+Math.max(d,1)-1; }
	Map<String,Object> fightOut(Map<String,Object> o,Object[] f,int[] mons,String winKey,int exp,String effects,Player p){
		boolean win=(Boolean)f[1];
		o.put("Log",L(f[0])); o.put("Bo",1); o.put(winKey,win?1:0);
		o.put("Battle",M("SceneId",1,"Monsters",mons));
		if(win){ gainExp(p,exp); o.put("Exp",exp); o.put("Effect",""); o.put("Effects",give(p,effects)); p.wins++; }
		return o;
	}
	/** The player with this id, or a robot (negative id) with n heroes of level lv. */
	Player opponent(int cid,int lv,int n){
		Player o=players.get(cid);
		if(o!=null) return o;
		Player bot=new Player(); bot.cid=cid; bot.p.put("Name","Robot "+Math.abs(cid)); bot.p.put("Lv",lv); bot.p.put("Sex",1+Math.abs(cid)%2);
		for(int k=0;k<n;k++) bot.heroes.put(k,new int[]{HEROES[Math.floorMod(cid+k,3)],Math.max(1,lv),0,k*3+2,0,0,0});
		return bot;
	}
	Player rankBot(int rank){ return opponent(-rank,Math.max(1,(110-rank)/10),rank<50?3:rank<90?2:1); }
	List<Object> pvpRow(int rank){
		for(Player q:players.values()) if(q.ip("PvpRank")==rank) return L(q.cid,q.sp("Name"),q.ip("Sex"),q.ip("Lv"),combat(team(q)),rank);
		Player bot=rankBot(rank);
		return L(-rank,bot.sp("Name"),bot.ip("Sex"),bot.ip("Lv"),combat(team(bot)),rank);
	}
	void mail(Player p,int type,String title,String content,String effects){
		Mail m=new Mail(); m.id=mailId++; m.type=type; m.title=title; m.content=content; m.effects=effects; m.date=now();
		p.mails.add(m);
		p.msgs.add(type==1?"Mail:0":"NoticeMail:1");
	}
	Guild guildOf(Player p){
		Guild g=guilds.get(p.ip("GuildId"));
		if(g==null||!g.members.containsKey(p.cid)) throw new Fail("NoGuild");
		return g;
	}
	static int post(Guild g,Player p){ return g.members.get(p.cid)[0]; }
	void gLog(Guild g,int type,String name,String a,String b){ g.logs.add(0,new Object[]{now(),type,name,a,b}); }
	void join(Guild g,Player p,int post){
		g.members.put(p.cid,new int[]{post,0,0,0});
		g.applies.remove(p.cid);
		p.p.put("GuildId",g.id);
		gLog(g,1,p.sp("Name"),"","");
		for(int c:g.members.keySet()) if(c!=p.cid) players.get(c).msgs.add("GuildJoin:"+String.join(",",memberRow(g,p).stream().map(String::valueOf).toArray(String[]::new)));
	}
	List<Object> memberRow(Guild g,Player q){
		int[] m=g.members.get(q.cid);
		return L(q.sp("Name"),q.ip("Lv"),m[0],combat(team(q)),m[1],m[2],0,m[3],q.cid,q.cid);
	}
	List<Object> guildRow(Guild g,Player asker){
		return L(g.id,rank(g),g.name,guildCombat(g),1+g.exp/1000,g.members.size(),30,g.applies.containsKey(asker.cid)?1:0,g.decl);
	}
	int guildCombat(Guild g){ int c=0; for(int cid:g.members.keySet()) c+=combat(team(players.get(cid))); return c; }
	int rank(Guild g){ int r=1; for(Guild x:guilds.values()) if(guildCombat(x)>guildCombat(g)) r++; return r; }
	int[] growTarget(Player p,int series,int task){
		int have=series==1?p.ip("Lv"):series==2?p.heroes.size():p.wins;
		return new int[]{have,task*(series==1?5:series==2?2:3)};
	}

	GameServer(){
		// ---- login server ----
		ops.put("Register",(r,o)->{
			String n=r.s("name");
			if(n.isEmpty()||r.s("pwd").isEmpty()) throw new Fail("ParamError");
			if(accounts.containsKey(n)) throw new Fail("NameExist");
			Account a=new Account(); a.id=nextId++; a.name=n; a.pwd=r.s("pwd");
			accounts.put(n,a); accountIds.put(a.id,a);
			o.put("Id",a.id);
		});
		ops.put("Login",(r,o)->{
			Account a=accounts.get(r.s("name"));
			if(a==null) throw new Fail("AccountNotExist");
			if(!a.pwd.equals(r.s("pwd"))) throw new Fail("PasswordError");
			a.token=Long.toHexString(rnd.nextLong()&Long.MAX_VALUE);
			o.put("Id",a.id); o.put("Token",a.token);
		});
		ops.put("QuickApple/Login",(r,o)->{
			if(r.s("uid").isEmpty()||r.s("tk").isEmpty()) throw new Fail("TokenError");
			Account a=accounts.computeIfAbsent(r.s("channel")+"@"+r.s("uid"),k->{ Account n=new Account(); n.id=nextId++; n.name=k; n.pwd=""; accountIds.put(n.id,n); return n; });
			a.token=Long.toHexString(rnd.nextLong()&Long.MAX_VALUE);
			o.put("AccountId",a.id); o.put("Token",a.token);
		});
		ops.put("GetServers",(r,o)->o.put("Servers",L(L("1","Local",1,base+"{api}",1,players.size()>=1000?1:0,1))));
		// ---- game server: session ----
		ops.put("Server/Info",(r,o)->{ me(r); o.put("Time",now()); o.put("StartTime",startTime); o.put("Fs",base); });
		ops.put("Heartbeat",(r,o)->me(r));
		ops.put("Server/GetVer",(r,o)->{ me(r); o.put("Ver",Integer.toHexString(json(config(r.s("key"))).hashCode())); });
		ops.put("Service/Feedback",(r,o)->feedback.add(new Object[]{me(r).cid,r.i("t"),r.s("m")}));
		ops.put("Player/Login",(r,o)->{
			Account a=acc(r);
			if(a.player!=null){ a.player.add("LoginTimes",1); a.player.p.put("LastLoginTime",now()); }
			o.put("cId",a.player==null?0:a.player.cid);
		});
		ops.put("Player/Create",(r,o)->{
			Account a=acc(r);
			String n=r.s("name").trim();
			if(a.player!=null) throw new Fail("PlayerExist");
			if(n.isEmpty()) throw new Fail("NameError");
			for(Player q:players.values()) if(q.sp("Name").equals(n)) throw new Fail("NameExist");
			Player p=new Player(); p.cid=nextId++; p.aid=a.id; p.acc=a; a.player=p;
			String[] init="Lv,1,EP,30,AP,60,EPMax,30,Coin,10000,Gold,500,HeroMax,30,LoginTimes,1".split(",");
			for(int k=0;k<init.length;k+=2) p.p.put(init[k],Integer.parseInt(init[k+1]));
			p.p.put("Name",n); p.p.put("Sex",r.i("sex")); p.p.put("FaceId",r.i("sex")); p.p.put("LastLoginTime",now());
			p.p.put("PvpRank",100+players.size());
			p.heroes.put(nextId++,new int[]{r.i("hId")>0?r.i("hId"):HEROES[0],1,0,1,1,0,0});
			give(p,"Equipment:1:1,Treasure:1:1,Item:1:5,Item:3:1,Gift:1:2,HeroFragment:2:3,EquipmentFragment:2:2");
			for(int s=1;s<=3;s++) p.growTask.put(s,1);
			players.put(p.cid,p);
			mail(p,1,"Welcome","Welcome, "+n+"!","Property:Gold:100,Item:2:2");
			mail(p,2,"Notice","The server started at "+startTime,"");
			o.put("cId",p.cid);
		});
		ops.put("Player/Property",(r,o)->{
			Player p=me(r);
			p.p.put("Combat",combat(team(p)));
			List<Object> v=new ArrayList<>();
			for(String k:r.s("p").split(",")) v.add(p.p.containsKey(k)?p.p.get(k):List.of("Name","Guide","GetApHourByDay","LastLoginTime","GetDaysAward","GetLevelAward").contains(k)?"":0);
			o.put("Properties",v);
		});
		ops.put("Player/Guide",(r,o)->{
			Player p=me(r);
			List<String> g=new ArrayList<>(Arrays.asList(p.sp("Guide").isEmpty()?new String[0]:p.sp("Guide").split(",")));
			while(g.size()<r.i("a")) g.add("0");
			if(r.i("a")>0&&Integer.parseInt(g.get(r.i("a")-1))<r.i("s")) g.set(r.i("a")-1,String.valueOf(r.i("s")));
			p.p.put("Guide",String.join(",",g));
		});
		ops.put("Player/LvUpAward",(r,o)->{ Player p=me(r); if(p.ip("LvUpAward")+1>=p.ip("Lv")) throw new Fail("NoAward"); p.add("LvUpAward",1); });
		ops.put("Player/RechargeState",(r,o)->{ me(r); o.put("State",L()); });
		// ---- heroes ----
		ops.put("Hero/GetAll",(r,o)->{
			List<Object> l=new ArrayList<>();
			me(r).heroes.forEach((k,h)->l.add(new int[]{k,h[0],h[1],h[2],h[3],h[4],h[5],h[6],0}));
			o.put("Heros",l);
		});
		ops.put("Hero/SetBattleArray",(r,o)->{
			Player p=me(r); int[] h=r.ids("h"),e=r.ids("e");
			for(int id:h) if(id!=0) own(p.heroes,id);
			for(int[] x:p.heroes.values()) if(x[3]<10) x[3]=0;
			for(int k=0;k<h.length;k++) if(h[k]!=0) p.heroes.get(h[k])[3]=k+1;
			for(int[] x:p.equips.values()) for(int k=0;k<e.length;k++) if(x[1]!=0&&e[k]==x[1]){ x[1]=k+1; break; }
			for(int[] x:p.treasures.values()) for(int k=0;k<e.length;k++) if(x[1]!=0&&e[k]==x[1]){ x[1]=k+1; break; }
			for(int[] x:p.equips.values()) if(x[1]>0&&(x[1]>h.length||h[x[1]-1]==0)) x[1]=0;
			for(int[] x:p.treasures.values()) if(x[1]>0&&(x[1]>h.length||h[x[1]-1]==0)) x[1]=0;
		});
		ops.put("Hero/SetFriendArray",(r,o)->{
			Player p=me(r); int[] h=r.ids("h");
			for(int id:h) if(id!=0&&own(p.heroes,id)[3]>=1&&own(p.heroes,id)[3]<=9) throw new Fail("HeroInUse");
			for(int[] x:p.heroes.values()) if(x[3]>9&&x[3]<=16) x[3]=0;
			for(int k=0;k<h.length;k++) if(h[k]!=0) p.heroes.get(h[k])[3]=k+11;
		});
		Op sell=(r,o)->{
			Player p=me(r); int lv=0,n=r.ids("id").length;
			if(n==0) throw new Fail("ParamError");
			for(int id:r.ids("id")){ int[] h=own(p.heroes,id); if(h[4]==1||(h[3]>=1&&h[3]<=9)) throw new Fail("HeroInUse"); }
			for(int id:r.ids("id")) lv+=p.heroes.remove(id)[1];
			o.put("Effects",give(p,"Hero/Sell".equals(o.get("Op"))?"Property:Coin:"+100*lv:"Property:HeroSoul:"+10*lv+",Property:SoulJade:"+n));
		};
		ops.put("Hero/Sell",sell);
		ops.put("Hero/Melt",sell);
		ops.put("Hero/Rebirth",(r,o)->{
			Player p=me(r); int[] h=own(p.heroes,r.i("hId"));
			pay(p,"Gold",10);
			int soul=0; for(int l=1;l<h[1];l++) soul+=10*l;
			h[1]=1; h[2]=0;
			o.put("Effects",soul>0?give(p,"Property:HeroSoul:"+soul):"");
		});
		ops.put("Hero/UpBySoul",(r,o)->{
			Player p=me(r); int[] h=own(p.heroes,r.i("hId"));
			if(h[1]>=p.ip("Lv")) throw new Fail("LvLimit");
			pay(p,"HeroSoul",10*h[1]); pay(p,"Coin",100*h[1]); h[1]++;
		});
		ops.put("Hero/AutoUpBySoul",(r,o)->{
			Player p=me(r); int[] h=own(p.heroes,r.i("hId")); int lv=h[1];
			while(h[1]<p.ip("Lv")&&p.ip("HeroSoul")>=10*h[1]&&p.ip("Coin")>=100*h[1]){ p.add("HeroSoul",-10*h[1]); p.add("Coin",-100*h[1]); h[1]++; }
			if(h[1]==lv) throw new Fail(h[1]>=p.ip("Lv")?"LvLimit":"NotEnoughHeroSoul");
			o.put("Coin",p.ip("Coin")); o.put("Soul",p.ip("HeroSoul")); o.put("Lv",h[1]);
		});
		ops.put("Hero/UpByItem",(r,o)->{
			Player p=me(r); int[] h=own(p.heroes,r.i("id")); int exp=0;
			for(int id:r.ids("iIds")){ take(p.items,id,1); exp+=100*id; }
			for(int id:r.ids("hIds")){ int[] f=own(p.heroes,id); if(f[4]==1||id==r.i("id")) throw new Fail("HeroInUse"); exp+=50*f[1]; p.heroes.remove(id); }
			heroExp(p,h,exp);
		});
		ops.put("Hero/UnlockTalent",(r,o)->{
			Player p=me(r); int[] h=own(p.heroes,r.i("hId"));
			if(h[6]>=3) throw new Fail("TalentMax");
			take(p.items,2,h[6]+1); h[6]++;
			o.put("HeroIds",L());
		});
		ops.put("HeroFavorite/GetAll",(r,o)->{
			List<Object> l=new ArrayList<>();
			me(r).favExp.forEach((k,v)->l.add(new int[]{k,1+v/100,v%100}));
			o.put("Favorites",l);
		});
		ops.put("Gift/GetAll",(r,o)->o.put("Gifts",pairs(me(r).gifts)));
		ops.put("Gift/Donate",(r,o)->{
			Player p=me(r); take(p.gifts,r.i("gid"),1);
			int v=p.favExp.merge(r.i("hId"),20*r.i("gid"),Integer::sum);
			o.put("FavLv",1+v/100); o.put("FavExp",v%100);
		});
		ops.put("HeroFragment/GetAll",(r,o)->o.put("Fragments",pairs(me(r).hfrags)));
		ops.put("HeroFragment/Use",(r,o)->{
			Player p=me(r); take(p.hfrags,r.i("iId"),FRAG_NEED);
			o.put("Id",Integer.parseInt(give(p,"Hero:"+r.i("iId")+":1").split(":")[3]));
		});
		ops.put("RecruitHero/State",(r,o)->{
			Player p=me(r); List<Object> l=new ArrayList<>();
			for(int id=1;id<=3;id++) l.add(new int[]{id,p.recruitTimes[id],id==3?-1:(int)Math.max(0,p.recruitFree[id]-sec())});
			o.put("State",l);
		});
		ops.put("RecruitHero/Get",(r,o)->{
			Player p=me(r); int id=r.i("id"),n=r.i("b")==1?10:1;
			if(id<1||id>3) throw new Fail("ParamError");
			if(p.heroes.size()+n>p.ip("HeroMax")) throw new Fail("BagFull");
			if(n==1&&id!=3&&p.recruitFree[id]<=sec()) p.recruitFree[id]=sec()+(id==1?600:86400);
			else if(id==1) pay(p,"Coin",n==1?10000:90000);
			else if(id==2) pay(p,"Gold",n==1?100:900);
			else take(p.items,3,n);
			List<Object> l=new ArrayList<>();
			for(int k=0;k<n;k++){
				int hero=HEROES[(p.recruitTimes[id]++ +id)%HEROES.length], only=nextId++;
				p.heroes.put(only,new int[]{hero,1,0,0,0,0,0});
				l.add(new int[]{only,hero});
			}
			o.put("Heros",l);
		});
		// ---- equipment and treasures ----
		ops.put("Equipment/GetAll",(r,o)->{
			List<Object> l=new ArrayList<>();
			me(r).equips.forEach((k,e)->l.add(new int[]{k,e[0],e[1],e[2],e[3],e[4],e[5],e[6],e[7],e[8],e[9],e[10],e[11],e[12]}));
			o.put("Items",l);
		});
		ops.put("Equipment/Equip",(r,o)->{
			Player p=me(r); int[] e=own(p.equips,r.i("id"));
			for(int[] x:p.equips.values()) if(x[1]==r.i("p")&&slot(x[0])==slot(e[0])) x[1]=0;
			e[1]=r.i("p");
		});
		ops.put("Equipment/BatchEquip",(r,o)->{
			Player p=me(r);
			for(int id:r.ids("id")){ int[] e=own(p.equips,id); for(int[] x:p.equips.values()) if(x[1]==r.i("p")&&slot(x[0])==slot(e[0])) x[1]=0; e[1]=r.i("p"); }
		});
		ops.put("Equipment/Switch",(r,o)->{
			Player p=me(r); int place=Math.abs(r.i("p")),a=r.i("s1"),b=r.i("s2");
			for(int[] x:p.equips.values()) if(place<=4&&slot(x[0])==place&&(x[1]==a||x[1]==b)) x[1]=x[1]==a?b:a;
			for(int[] x:p.treasures.values()) if(place>4&&4+x[0]==place&&(x[1]==a||x[1]==b)) x[1]=x[1]==a?b:a;
		});
		ops.put("Equipment/Up",(r,o)->{
			Player p=me(r); int[] e=own(p.equips,r.i("id"));
			if(e[2]>=2*p.ip("Lv")) throw new Fail("LvLimit");
			int cost=100*e[2]; pay(p,"Coin",cost); e[2]++; e[7]+=cost;
			o.put("Lv",1); o.put("Coin",cost);
		});
		ops.put("Equipment/AutoUp",(r,o)->{
			Player p=me(r); int[] e=own(p.equips,r.i("id")); int lv=e[2],cost=0;
			while(e[2]<2*p.ip("Lv")&&p.ip("Coin")>=100*e[2]){ p.add("Coin",-100*e[2]); cost+=100*e[2]; e[2]++; }
			if(e[2]==lv) throw new Fail(e[2]>=2*p.ip("Lv")?"LvLimit":"NotEnoughCoin");
			e[7]+=cost; o.put("Lv",e[2]-lv); o.put("Coin",cost);
		});
		ops.put("Equipment/Refine",(r,o)->{
			Player p=me(r); int[] e=own(p.equips,r.i("id"));
			if(r.i("t")==2) pay(p,"Gold",10); else take(p.items,1,1);
			e[8]++;
			int s=e[8]*7+e[0]*13+r.i("t");
			e[9]=s%21-8; e[10]=s%13-5; e[11]=s%9-3; e[12]=s%7-2;
			o.put("Hp",e[9]); o.put("Atk",e[10]); o.put("Pdef",e[11]); o.put("Mdef",e[12]);
		});
		ops.put("Equipment/SaveRefine",(r,o)->{
			int[] e=own(me(r).equips,r.i("id"));
			for(int k=0;k<4;k++){ e[3+k]+=e[9+k]; e[9+k]=0; }
		});
		ops.put("Equipment/Melt",(r,o)->{
			Player p=me(r); int coin=0;
			for(int id:r.ids("id")) if(own(p.equips,id)[1]!=0) throw new Fail("EquipInUse");
			for(int id:r.ids("id")){ int[] e=p.equips.remove(id); coin+=200*e[2]+e[7]; }
			o.put("Effects",give(p,"Property:Coin:"+coin+",Item:1:"+r.ids("id").length));
		});
		ops.put("Equipment/Rebirth",(r,o)->{
			Player p=me(r); int[] e=own(p.equips,r.i("eId"));
			pay(p,"Gold",10);
			String back="Property:Coin:"+e[7];
			Arrays.fill(e,3,13,0); e[2]=1;
			o.put("Effects",give(p,back));
		});
		ops.put("EquipmentFragment/GetAll",(r,o)->o.put("Fragments",pairs(me(r).efrags)));
		ops.put("EquipmentFragment/Use",(r,o)->{
			Player p=me(r); take(p.efrags,r.i("iId"),FRAG_NEED);
			o.put("Id",Integer.parseInt(give(p,"Equipment:"+r.i("iId")+":1").split(":")[3]));
		});
		ops.put("Treasure/GetAll",(r,o)->{
			List<Object> l=new ArrayList<>();
			me(r).treasures.forEach((k,t)->l.add(new int[]{k,t[0],t[1],t[2],t[3],0,0,t[4]}));
			o.put("Items",l);
		});
		ops.put("Treasure/Equip",(r,o)->{
			Player p=me(r); int[] t=own(p.treasures,r.i("id"));
			for(int[] x:p.treasures.values()) if(x[1]==r.i("p")&&x[0]==t[0]) x[1]=0;
			t[1]=r.i("p");
		});
		ops.put("Treasure/Up",(r,o)->{
			Player p=me(r); int[] t=own(p.treasures,r.i("id")); int exp=0;
			for(int id:r.ids("tId")){ int[] f=own(p.treasures,id); if(id==r.i("id")||f[1]!=0) throw new Fail("TreasureInUse"); exp+=50*f[2]+f[3]+50; }
			if(r.i("exp")>0){ take(p.items,r.i("exp"),1); exp+=100; }
			for(int id:r.ids("tId")) p.treasures.remove(id);
			pay(p,"Coin",exp);
			t[3]+=exp;
			while(t[3]>=100*t[2]){ t[3]-=100*t[2]; t[2]++; }
		});
		ops.put("Treasure/Refine",(r,o)->{
			Player p=me(r); int[] t=own(p.treasures,r.i("id"));
			pay(p,"Coin",1000*(t[4]+1));
			int used=0;
			for(Map.Entry<Integer,int[]> x:p.treasures.entrySet()) if(x.getKey()!=r.i("id")&&x.getValue()[0]==t[0]&&x.getValue()[1]==0&&x.getValue()[2]==1){ used=x.getKey(); break; }
			if(t[4]>0&&used==0) throw new Fail("NotEnoughTreasure");
			if(used!=0) p.treasures.remove(used);
			t[4]++;
			o.put("Id",used==0?"[]":"["+used+"]");
		});
		ops.put("Treasure/Melt",(r,o)->{
			Player p=me(r); int jade=0;
			for(int id:r.ids("id")) if(own(p.treasures,id)[1]!=0) throw new Fail("TreasureInUse");
			for(int id:r.ids("id")){ int[] t=p.treasures.remove(id); jade+=10*t[2]+5*t[4]; }
			o.put("Effects",give(p,"Property:SoulJade:"+jade));
		});
		ops.put("Treasure/Rebirth",(r,o)->{
			Player p=me(r); int[] t=own(p.treasures,r.i("tId"));
			pay(p,"Gold",10);
			int coin=0; for(int l=1;l<t[2];l++) coin+=100*l;
			t[2]=1; t[3]=0; t[4]=0;
			o.put("Effects",give(p,"Property:Coin:"+coin));
		});
		ops.put("Treasure/Blend",(r,o)->{
			Player p=me(r); int tid=r.i("tId");
			if(tid<1||tid>2) throw new Fail("ParamError");
			take(p.items,tid,3);
			o.put("Id",Integer.parseInt(give(p,"Treasure:"+tid+":1").split(":")[3]));
		});
		// ---- items, bag, shops ----
		ops.put("Item/GetAll",(r,o)->o.put("Items",pairs(me(r).items)));
		ops.put("Item/Use",(r,o)->{
			Player p=me(r); int n=Math.max(1,r.i("n"));
			take(p.items,r.i("iId"),n);
			if(r.i("iId")==1){ p.add("AP",10*n); p.add("UseAPItemTImes",n); }
		});
		ops.put("Bag/Sell",(r,o)->{
			Player p=me(r); int coin=0;
			for(int id:r.ids("eId")) if(own(p.equips,id)[1]!=0) throw new Fail("EquipInUse");
			for(String s:r.s("iId").split(",")) if(s.contains("x")){ String[] f=s.split("x"); take(p.items,Integer.parseInt(f[0]),Integer.parseInt(f[1])); coin+=50*Integer.parseInt(f[1]); }
			for(int id:r.ids("eId")){ int[] e=p.equips.remove(id); coin+=200*e[2]+e[7]; }
			p.add("Coin",coin); o.put("Coin",coin);
		});
		ops.put("Bag/BuySlot",(r,o)->{ Player p=me(r); pay(p,"Gold",50*(p.ip("BuyHeroBagTimes")+1)); p.add("BuyHeroBagTimes",1); p.add("HeroMax",5); });
		ops.put("Shop/GetShopStates",(r,o)->o.put("States",pairs(me(r).shopBought)));
		ops.put("Shop/Buy",(r,o)->{
			Player p=me(r); int n=Math.max(1,r.i("pNum"));
			for(Object x:(List<?>)((Map<?,?>)config("Shop")).get("Shop")){
				Map<?,?> it=(Map<?,?>)x;
				if((Integer)it.get("Id")!=r.i("pId")) continue;
				int lim=(Integer)it.get("Limit"),price=(Integer)((Integer)it.get("DisPrice")>0?it.get("DisPrice"):it.get("Price"));
				if(lim>0&&p.shopBought.getOrDefault(r.i("pId"),0)+n>lim) throw new Fail("LimitOver");
				pay(p,"Gold",price*n);
				for(int k=0;k<n;k++) give(p,(String)it.get("Effects"));
				if(lim>0) p.shopBought.merge(r.i("pId"),n,Integer::sum);
				return;
			}
			throw new Fail("NotFound");
		});
		ops.put("SoulJadeShop/GetAll",(r,o)->{
			Player p=me(r);
			if(p.sjNext<=sec()){ p.sjNext=sec()+7200; p.sjBought.clear(); }
			sjOut(p,o);
		});
		ops.put("SoulJadeShop/Refresh",(r,o)->{
			Player p=me(r);
			if(p.items.getOrDefault(3,0)>0) take(p.items,3,1); else pay(p,"Gold",20);
			for(int k=0;k<p.sjGoods.length;k++) p.sjGoods[k]=p.sjGoods[k]%9+1;
			p.sjBought.clear(); p.sjNext=sec()+7200;
			sjOut(p,o);
		});
		ops.put("SoulJadeShop/Exchange",(r,o)->{
			Player p=me(r); int id=r.i("sId");
			if(Arrays.stream(p.sjGoods).noneMatch(g->g==id)) throw new Fail("NotFound");
			if(!p.sjBought.add(id)) throw new Fail("AlreadyBuy");
			pay(p,"SoulJade",sjPrice(id));
			o.put("SoulJade",p.ip("SoulJade")); o.put("Effects",give(p,sjGoods(id)));
			sjLog.add(0,new Object[]{p.sp("Name"),sjGoods(id)});
		});
		ops.put("SoulJadeShop/ExchangeLog",(r,o)->{ me(r); o.put("Log",new ArrayList<Object>(sjLog.subList(0,Math.min(5,sjLog.size())))); });
		// ---- instances and events ----
		ops.put("Instance/State",(r,o)->{
			Player p=me(r); List<Object> l=new ArrayList<>();
			p.inst.forEach((k,v)->l.add(new int[]{k,v[0],v[1]}));
			o.put("State",l); o.put("Cd",(int)Math.max(0,p.ip("MopupAt")-sec()));
		});
		ops.put("Instance/NormalBattle",(r,o)->{
			Player p=me(r); int id=r.i("lv"),lv=copyLv(id,r.i("d"));
			if(id<101) throw new Fail("ParamError");
			if(id%100>1&&!p.inst.containsKey(id-1)) throw new Fail("InstanceLocked");
			if(p.ip("AP")<AP_COST) throw new Fail("NotEnoughAP");
			int[] mons=copyMonsters(id);
			Object[] f=battle(team(p),monsters(mons,lv));
			fightOut(o,f,mons,"Win",10*lv,"Item:"+(1+id%3)+":1",p);
			if((Boolean)f[1]){
				p.add("AP",-AP_COST);
				int stars=(Integer)f[3]>=team(p).size()?3:(Integer)f[3]*2>=team(p).size()?2:1;
				int[] s=p.inst.computeIfAbsent(id,k->new int[2]); s[0]=Math.max(s[0],stars); s[1]++;
			}
		});
		ops.put("Instance/MopUp",(r,o)->{
			Player p=me(r); int id=r.i("lv"),t=Math.max(1,r.i("t")),lv=copyLv(id,r.i("d"));
			int[] s=p.inst.get(id);
			if(s==null||s[0]<3) throw new Fail("NotThreeStar");
			if(p.ip("MopupAt")>sec()) throw new Fail("InCd");
			pay(p,"AP",AP_COST*t);
			s[1]+=t; gainExp(p,10*lv*t); p.add("Coin",50*lv*t); p.add("HeroSoul",5*lv*t); p.p.put("MopupAt",(int)sec()+60);
			o.put("Exp",10*lv*t); o.put("Effects",give(p,"Item:"+(1+id%3)+":"+t));
		});
		ops.put("Instance/EliteBattle",(r,o)->{
			Player p=me(r); int id=r.i("lv");
			if(p.ip("EliteInstanceTimes")>=10) throw new Fail("NoTimes");
			int[] s=p.inst.get(id);
			if(s==null||s[0]==0) throw new Fail("InstanceLocked");
			Object[] f=battle(team(p),monsters(copyMonsters(id+1),copyLv(id,3)));
			p.eliteWave=(Boolean)f[1]?1:-1;
			o.put("Log",L(f[0])); o.put("Bo",2); o.put("IsWin",(Boolean)f[1]?1:0);
			o.put("Battle",M("SceneId",1,"Monsters",copyMonsters(id+2)));
		});
		ops.put("Instance/EliteBattleBo",(r,o)->{
			Player p=me(r); int id=r.i("lv"),bo=r.i("bo");
			if(bo!=p.eliteWave+1) throw new Fail("ParamError");
			Object[] f=battle(team(p),monsters(copyMonsters(id+bo),copyLv(id,3)+bo));
			boolean win=(Boolean)f[1];
			p.eliteWave=win?bo:-1;
			o.put("Log",L(f[0])); o.put("IsWin",win?1:0);
			if(win&&bo==2){ int exp=20*copyLv(id,3); gainExp(p,exp); p.add("EliteInstanceTimes",1); p.wins++; o.put("Exp",exp); o.put("Effect",""); o.put("Effects",give(p,"Equipment:"+(1+id%4)+":1")); }
		});
		ops.put("Instance/GetAwardState",(r,o)->o.put("State",me(r).chapterAward.getOrDefault(r.i("iId"),new int[3])));
		ops.put("Instance/GetAward",(r,o)->{
			Player p=me(r); int c=r.i("iId"),i=r.i("i"),stars=0;
			for(Map.Entry<Integer,int[]> e:p.inst.entrySet()) if(e.getKey()/100==c) stars+=e.getValue()[0];
			int[] a=p.chapterAward.computeIfAbsent(c,k->new int[3]);
			if(i<1||i>3) throw new Fail("ParamError");
			if(a[i-1]!=0) throw new Fail("AlreadyGet");
			if(stars<3*i) throw new Fail("NotEnoughStar");
			a[i-1]=1;
		});
		ops.put("Instance/EventState",(r,o)->{
			List<Object> l=new ArrayList<>();
			me(r).events.forEach((k,v)->l.add(new int[]{k,v[0],v[1]}));
			o.put("State",l);
		});
		ops.put("Instance/EventBattle",(r,o)->{
			Player p=me(r); int id=r.i("lv"),lv=Math.max(1,r.i("d"))*5;
			int[] s=p.events.computeIfAbsent(id,k->new int[2]);
			if(s[1]>=3) throw new Fail("NoTimes");
			int[] mons=copyMonsters(id);
			Object[] f=battle(team(p),monsters(mons,lv));
			fightOut(o,f,mons,"Win",5*lv,"",p);
			if((Boolean)f[1]){ s[0]=1; s[1]++; p.add("Coin",100*lv); o.put("Coin",100*lv); }
		});
		ops.put("Star/Open",(r,o)->{
			Player p=me(r); int stars=0;
			for(int[] v:p.inst.values()) stars+=v[0];
			if(stars<3*(p.ip("StarLv")+1)) throw new Fail("NotEnoughStar");
			pay(p,"Coin",1000*(p.ip("StarLv")+1)); p.add("StarLv",1);
		});
		// ---- tasks ----
		ops.put("Task/GrowTaskState",(r,o)->{
			Player p=me(r); List<Object> l=new ArrayList<>();
			p.growTask.forEach((s,t)->{ int[] g=growTarget(p,s,t); l.add(new int[]{s,t,g[0],g[0]>=g[1]?1:0}); });
			o.put("States",l);
		});
		ops.put("Task/GetGrowTaskAward",(r,o)->{
			Player p=me(r); int s=r.i("sId");
			Integer t=p.growTask.get(s);
			if(t==null||t!=r.i("idx")) throw new Fail("ParamError");
			int[] g=growTarget(p,s,t);
			if(g[0]<g[1]) throw new Fail("NotFinish");
			p.growTask.put(s,t+1);
		});
		ops.put("Task/LivenessTaskState",(r,o)->{
			Player p=me(r); int[] d=liveness(p);
			o.put("States",L(new int[]{1,d[0]},new int[]{2,d[1]},new int[]{3,d[2]}));
		});
		ops.put("Task/GetLivenessAward",(r,o)->{
			Player p=me(r); int i=r.i("idx"),bit=1<<i;
			if((p.ip("LivenessAwardState")&bit)!=0) throw new Fail("AlreadyGet");
			liveness(p);
			if(p.ip("Liveness")<20*(i+1)) throw new Fail("NotEnoughLiveness");
			p.add("LivenessAwardState",bit);
		});
		// ---- mail ----
		ops.put("Mail/GetAll",(r,o)->{
			List<Object> l=new ArrayList<>();
			for(Mail m:me(r).mails) if(m.type==r.i("t")&&m.id>r.i("lId")) l.add(L(m.id,m.title,m.date,7*86400,0));
			o.put("Mails",l);
		});
		ops.put("Mail/Read",(r,o)->{
			for(Mail m:me(r).mails) if(m.id==r.i("id")){ o.put("Mail",L(m.id,m.title,m.content,m.effects,m.date,7*86400)); return; }
			throw new Fail("NotFound");
		});
		ops.put("Mail/GetAward",(r,o)->{
			Player p=me(r);
			for(Mail m:p.mails) if(m.id==r.i("Id")){ p.mails.remove(m); o.put("Effects",give(p,m.effects)); return; }
			throw new Fail("NotFound");
		});
		Op allAward=(r,o)->{
			Player p=me(r); List<Object> ids=new ArrayList<>(); StringBuilder got=new StringBuilder();
			boolean noHero="Mail/GetAllAwardExceptHero".equals(o.get("Op"));
			for(Mail m:new ArrayList<>(p.mails)) if(m.type==1&&!m.effects.isEmpty()&&!(noHero&&m.effects.contains("Hero:"))){
				p.mails.remove(m); ids.add(m.id);
				got.append(got.length()==0?"":",").append(give(p,m.effects));
			}
			if(ids.isEmpty()) throw new Fail("NoAward");
			o.put("Ids",ids); o.put("Effects",got.toString());
		};
		ops.put("Mail/GetAllAward",allAward);
		ops.put("Mail/GetAllAwardExceptHero",allAward);
		// ---- facilities ----
		ops.put("Facility/ApRecovery",(r,o)->{
			Player p=me(r); int h=Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
			if(!((h>=12&&h<=14)||(h>=18&&h<=20))) throw new Fail("NotInTime");
			String key=new SimpleDateFormat("yyyyMMdd").format(new Date())+(h<15?"a":"b");
			if(key.equals(p.sp("ApGot"))) throw new Fail("AlreadyGet");
			p.p.put("ApGot",key); p.p.put("GetApHourByDay",String.valueOf(h)); p.add("AP",50);
		});
		ops.put("Facility/BuyAP",(r,o)->{ Player p=me(r); pay(p,"Gold",20*(p.ip("BuyApTimes")+1)); p.add("BuyApTimes",1); p.add("AP",60); });
		ops.put("Facility/BuyEP",(r,o)->{ Player p=me(r); pay(p,"Gold",20*(p.ip("BuyEpTimes")+1)); p.add("BuyEpTimes",1); p.add("EP",30); });
		ops.put("Facility/BuyCoin",(r,o)->{ Player p=me(r); pay(p,"Gold",10*(p.ip("BuyCoinTimes")+1)); p.add("BuyCoinTimes",1); p.add("Coin",1000*p.ip("Lv")); });
		ops.put("Facility/ChestState",(r,o)->o.put("BuyNums",pairs(me(r).chests)));
		ops.put("Facility/BuyChest",(r,o)->{
			Player p=me(r); int id=r.i("iId"),n=Math.max(1,r.i("iNum"));
			if(id!=2&&id!=3) throw new Fail("ParamError");
			pay(p,"Gold",50*n); p.items.merge(id,n,Integer::sum); p.chests.merge(id,n,Integer::sum);
		});
		ops.put("Facility/OpenChest",(r,o)->{
			Player p=me(r);
			if(r.i("Id")!=1) throw new Fail("ParamError");
			take(p.items,2,1); take(p.items,3,1);
			o.put("Effects",give(p,"Property:Coin:"+(1000+500*(p.chests.getOrDefault(2,0)%3))+",Gift:2:1"));
		});
		// ---- activities ----
		ops.put("Active/GetAll",(r,o)->{ me(r); o.put("Actives",L(1)); });
		ops.put("Active/State",(r,o)->{
			Player p=me(r); int got=p.actGot.getOrDefault(1,0);
			o.put("Actives",L(L("1",now().substring(0,10),Math.min(1,p.ip("LoginTimes")),got)));
		});
		ops.put("Active/Award",(r,o)->{
			Player p=me(r);
			if(!"1".equals(r.s("acid"))) throw new Fail("NotFound");
			if(p.actGot.getOrDefault(1,0)>=1) throw new Fail("AlreadyGet");
			p.actGot.put(1,1); o.put("Effects",give(p,"Item:1:1"));
		});
		ops.put("Active/ActiveDayAward",(r,o)->{
			Player p=me(r); String d=String.valueOf(r.i("D"));
			if(p.ip("LoginTimes")<r.i("D")) throw new Fail("NotReach");
			if(Arrays.asList(p.sp("GetDaysAward").split(",")).contains(d)) throw new Fail("AlreadyGet");
			p.p.put("GetDaysAward",p.sp("GetDaysAward")+","+d); o.put("Effects",give(p,"Property:Gold:"+10*r.i("D")));
		});
		ops.put("Active/ActiveLevelAward",(r,o)->{
			Player p=me(r); String d=String.valueOf(r.i("Lv"));
			if(p.ip("Lv")<r.i("Lv")) throw new Fail("NotReach");
			if(Arrays.asList(p.sp("GetLevelAward").split(",")).contains(d)) throw new Fail("AlreadyGet");
			p.p.put("GetLevelAward",p.sp("GetLevelAward")+","+d); o.put("Effects",give(p,"Property:Coin:"+1000*r.i("Lv")));
		});
		ops.put("Active/Claim",(r,o)->{
			Player p=me(r); String c=r.s("code").trim().toUpperCase();
			if(!c.equals("WELCOME")) throw new Fail("CodeError");
			if(p.codes.contains(c)) throw new Fail("CodeUsed");
			p.codes.add(c); o.put("Effects",give(p,"Property:Gold:50,Item:1:1"));
		});
		ops.put("Active/GetMonthCardAward",(r,o)->{
			Player p=me(r);
			if(p.ip("MonthCardExpireTime")<=sec()) throw new Fail("NoMonthCard");
			if(p.ip("LastGetMonthCardTime")/86400==sec()/86400) throw new Fail("AlreadyGet");
			p.p.put("LastGetMonthCardTime",(int)sec());
		});
		// ---- arena ----
		ops.put("Pvp/Refresh",(r,o)->{
			Player p=me(r); int rank=p.ip("PvpRank"); List<Object> l=new ArrayList<>();
			for(int k=Math.max(1,rank-5);k<rank;k++) l.add(pvpRow(k));
			o.put("Players",l);
		});
		ops.put("Pvp/HeroRank",(r,o)->{ me(r); List<Object> l=new ArrayList<>(); for(int k=1;k<=10;k++) l.add(pvpRow(k)); o.put("Ranks",l); });
		ops.put("Pvp/Report",(r,o)->{ List<Object> l=new ArrayList<>(); for(Object[] x:me(r).pvpReports) l.add(L(x[0],x[1],x[2],x[3],x[4])); o.put("Report",l); });
		ops.put("Pvp/Fighting",(r,o)->{
			Player p=me(r); int rank=r.i("Rank"),my=p.ip("PvpRank");
			if(rank<1||rank>=my) throw new Fail("RankChanged");
			List<Object> row=pvpRow(rank);
			pay(p,"EP",EP_COST);
			Player opp=players.containsKey((Integer)row.get(0))?players.get((Integer)row.get(0)):rankBot(rank);
			Object[] f=battle(team(p),team(opp));
			boolean win=(Boolean)f[1]; int prestige=win?20:5;
			p.add("Prestige",prestige);
			if(win){ p.p.put("PvpRank",rank); opp.p.put("PvpRank",my); p.add("PvpStreak",1); gainExp(p,10); opp.msgs.add("Pvp:"+my); }
			else p.p.put("PvpStreak",0);
			int rid=nextId++;
			p.pvpReports.add(0,new Object[]{rid,opp.sp("Name"),p.ip("PvpRank"),win?1:0,1,f[0]});
			if(players.containsKey(opp.cid)) opp.pvpReports.add(0,new Object[]{rid,p.sp("Name"),opp.ip("PvpRank"),win?0:1,2,f[0]});
			o.put("Log",f[0]); o.put("IsWin",win?1:0); o.put("Exp",win?10:0); o.put("Prestige",prestige); o.put("Rank",p.ip("PvpRank"));
			o.put("PvpStreak",p.ip("PvpStreak")); o.put("Secne",1);
			o.put("Award",L("Item:1:1","Item:2:1","Gift:1:1")); o.put("Effects",give(p,"Item:"+(1+rid%3)+":1"));
		});
		ops.put("Pvp/GetBattleLog",(r,o)->{
			for(Object[] x:me(r).pvpReports) if((Integer)x[0]==r.i("rId")){ o.put("Log",x[5]); o.put("Secne",1); return; }
			throw new Fail("NotFound");
		});
		ops.put("Pvp/PvpShopLog",(r,o)->o.put("PvpShops",pairs(me(r).pvpBought)));
		ops.put("Pvp/PvpShop",(r,o)->{
			Player p=me(r); int n=Math.max(1,r.i("Num"));
			for(Object x:(List<?>)((Map<?,?>)config("PvpShop")).get("PvpShop")){
				Map<?,?> it=(Map<?,?>)x;
				if((Integer)it.get("Id")!=r.i("gId")) continue;
				if(p.pvpBought.getOrDefault(r.i("gId"),0)+n>(Integer)it.get("BuyNum")) throw new Fail("LimitOver");
				pay(p,"Prestige",(Integer)it.get("Price")*n);
				p.pvpBought.merge(r.i("gId"),n,Integer::sum);
				StringBuilder got=new StringBuilder();
				for(int k=0;k<n;k++) got.append(k==0?"":",").append(give(p,(String)it.get("Goods")));
				o.put("Effects",got.toString());
				return;
			}
			throw new Fail("NotFound");
		});
		// ---- rob (raiders) ----
		ops.put("Raiders/Refresh",(r,o)->{
			Player p=me(r); int chip=r.i("iId"); List<Object> l=new ArrayList<>();
			for(Player q:players.values()) if(q!=p&&q.items.getOrDefault(chip,0)>0) l.add(L(q.cid,q.sp("Name"),q.ip("Lv"),combat(team(q)),0,team(q).isEmpty()?HEROES[0]:team(q).get(0)[0],30));
			for(int k=1;l.size()<4;k++){ Player b=opponent(-1000-k,Math.max(1,p.ip("Lv")-1),1); l.add(L(b.cid,b.sp("Name"),b.ip("Lv"),combat(team(b)),1,team(b).get(0)[0],60)); }
			o.put("Players",l);
		});
		ops.put("Raiders/Plunder",(r,o)->{
			Player p=me(r); int chip=r.i("iId");
			if(p.ip("EP")<EP_COST) throw new Fail("NotEnoughEP");
			Player opp=opponent(r.i("pId"),Math.max(1,p.ip("Lv")-1),1);
			if(r.i("tId")==0&&(opp.items.getOrDefault(chip,0)<=0||opp.ip("RaidersFreeUntil")>sec())) throw new Fail("CannotRob");
			p.add("EP",-EP_COST); p.p.put("RaidersWarFreeTime",0); p.p.put("RaidersFreeUntil",0);
			Object[] f=battle(team(p),team(opp));
			boolean win=(Boolean)f[1],get=win&&(p.robs++%(r.i("tId")==1?2:3))==0;
			if(get){
				give(p,"Item:"+chip+":1");
				if(players.containsKey(opp.cid)){ take(opp.items,chip,1); opp.msgs.add("Raiders:"+chip); opp.raidReports.add(0,new Object[]{nextId++,chip,nextId,(int)sec(),p.cid,p.sp("Name"),p.ip("Lv"),combat(team(p)),team(p).isEmpty()?HEROES[0]:team(p).get(0)[0],f[0]}); }
			}
			if(win){ gainExp(p,10); p.add("Coin",200); }
			o.put("Log",f[0]); o.put("Win",win?1:0); o.put("Exp",win?10:0); o.put("Coin",win?200:0); o.put("IsGet",get?1:0); o.put("Secne",1);
			o.put("Award",L("Item:1:1","Item:2:1","Gift:1:1")); o.put("Effects",give(p,"Item:1:1"));
		});
		ops.put("Raiders/Recapture",(r,o)->{
			Player p=me(r);
			for(Object[] x:p.raidReports) if((Integer)x[0]==r.i("rId")){
				Player opp=players.get((Integer)x[4]);
				pay(p,"EP",EP_COST);
				Object[] f=battle(team(p),team(opp));
				boolean win=(Boolean)f[1]; int chip=(Integer)x[1];
				if(win&&opp.items.getOrDefault(chip,0)>0){ take(opp.items,chip,1); give(p,"Item:"+chip+":1"); }
				p.raidReports.remove(x);
				o.put("Log",f[0]); o.put("Win",win?1:0); o.put("Exp",win?10:0); o.put("Coin",win?200:0); o.put("Secne",1);
				if(win) gainExp(p,10);
				if(win) p.add("Coin",200);
				o.put("Award",L("Item:1:1","Item:2:1","Gift:1:1")); o.put("Effects",give(p,"Item:1:1"));
				return;
			}
			throw new Fail("NotFound");
		});
		ops.put("Raiders/Report",(r,o)->{ List<Object> l=new ArrayList<>(); for(Object[] x:me(r).raidReports) l.add(Arrays.asList(x).subList(0,9)); o.put("Report",l); });
		ops.put("Raiders/GetBattleLog",(r,o)->{
			for(Object[] x:me(r).raidReports) if((Integer)x[0]==r.i("rId")){ o.put("Log",x[9]); o.put("Secne",1); return; }
			throw new Fail("NotFound");
		});
		ops.put("Raiders/WarFree",(r,o)->{
			Player p=me(r);
			if(r.i("t")==1) take(p.items,2,1); else pay(p,"Gold",20);
			p.p.put("RaidersFreeUntil",(int)sec()+3600); p.p.put("RaidersWarFreeTime",3600); o.put("Seconds",3600);
		});
		// ---- world boss ----
		ops.put("WorldBoss/BossState",(r,o)->{
			me(r); o.put("BossId",bossId); o.put("Hp",new int[]{0,bossHp}); o.put("HpMax",new int[]{0,bossMax}); o.put("LastAttacker",lastAttacker);
			List<Player> top=new ArrayList<>(players.values());
			top.removeIf(q->q.bossDamage==0); top.sort((a,b)->b.bossDamage-a.bossDamage);
			List<Object> l=new ArrayList<>(); for(Player q:top.subList(0,Math.min(3,top.size()))) l.add(L(q.sp("Name"),q.bossDamage));
			o.put("Ranks",l);
			bossOut(players.get(r.i("cId")),o);
		});
		ops.put("WorldBoss/PlayerState",(r,o)->bossOut(me(r),o));
		ops.put("WorldBoss/Battle",(r,o)->{
			Player p=me(r);
			if(p.bossCd>sec()) throw new Fail("InCd");
			List<int[]> t=team(p); for(int[] u:t) u[4]+=u[4]*p.hearten/10;
			List<int[]> boss=monsters(new int[]{bossId},1); boss.get(0)[2]=5; boss.get(0)[3]=bossHp; boss.get(0)[4]=50;
			Object[] f=battle(t,boss);
			int dmg=bossHp-(Integer)f[4];
			p.bossDamage+=dmg; bossHp-=dmg; lastAttacker=p.sp("Name"); p.bossCd=sec()+60;
			if(bossHp<=0){ bossHp=bossMax; bossId=bossId%3+1; for(Player q:players.values()) q.msgs.add("WorldBoss:"+p.sp("Name")); }
			o.put("Log",f[0]); o.put("IsWin",(Boolean)f[1]?1:0); o.put("Hp",new int[]{0,bossHp});
		});
		ops.put("WorldBoss/ClearCd",(r,o)->{ Player p=me(r); pay(p,"Gold",10); p.bossCd=0; });
		ops.put("WorldBoss/HeartenByCoin",(r,o)->{ Player p=me(r); if(p.hearten>=10) throw new Fail("HeartenMax"); pay(p,"Coin",5000); p.hearten++; });
		ops.put("WorldBoss/HeartenByGold",(r,o)->{ Player p=me(r); if(p.hearten>=10) throw new Fail("HeartenMax"); pay(p,"Gold",20); p.hearten++; });
		// ---- guilds ----
		ops.put("Guild/GetAll",(r,o)->{
			Player p=me(r); List<Object> l=new ArrayList<>();
			for(Guild g:guilds.values()) if(g.id>r.i("R1")&&l.size()<Math.max(1,r.i("R2"))) l.add(guildRow(g,p));
			o.put("Guilds",l);
		});
		ops.put("Guild/Search",(r,o)->{
			Player p=me(r);
			for(Guild g:guilds.values()) if(g.name.equals(r.s("N").trim())||String.valueOf(g.id).equals(r.s("N").trim())){ o.put("Guild",guildRow(g,p)); return; }
			throw new Fail("NotFound");
		});
		ops.put("Guild/Create",(r,o)->{
			Player p=me(r); String n=r.s("N").trim();
			if(p.ip("GuildId")!=0&&guilds.containsKey(p.ip("GuildId"))) throw new Fail("HasGuild");
			if(n.isEmpty()) throw new Fail("NameError");
			for(Guild g:guilds.values()) if(g.name.equals(n)) throw new Fail("NameExist");
			if(r.i("tId")==1) pay(p,"Coin",50000); else pay(p,"Gold",200);
			Guild g=new Guild(); g.id=nextId++; g.name=n; g.decl=r.s("C"); guilds.put(g.id,g);
			join(g,p,1);
			o.put("GuildId",g.id);
		});
		ops.put("Guild/Apply",(r,o)->{
			Player p=me(r); Guild g=own(guilds,r.i("gId"));
			if(guilds.containsKey(p.ip("GuildId"))) throw new Fail("HasGuild");
			if(g.members.size()>=30) throw new Fail("GuildFull");
			if(g.setting==1){ join(g,p,4); o.put("GuildId",g.id); return; }
			g.applies.put(p.cid,now()); p.add("GuildApplyNum",1);
			for(Map.Entry<Integer,int[]> m:g.members.entrySet()) if(m.getValue()[0]<=2) players.get(m.getKey()).msgs.add("GuildAgree:1");
			o.put("GuildId",0);
		});
		ops.put("Guild/Invite",(r,o)->{
			Player p=me(r); Guild g=guildOf(p);
			if(post(g,p)>3) throw new Fail("NoRight");
			for(Player q:players.values()) if(q.sp("Name").equals(r.s("n").trim())){
				if(guilds.containsKey(q.ip("GuildId"))) throw new Fail("HasGuild");
				q.invites.add(0,new Object[]{g.name,now(),nextId++,g.id}); q.msgs.add("GuildInvite:1"); return;
			}
			throw new Fail("NotFound");
		});
		ops.put("Guild/InviteLog",(r,o)->{ List<Object> l=new ArrayList<>(); for(Object[] x:me(r).invites) l.add(L(x[0],x[1],x[2])); o.put("Invites",l); });
		ops.put("Guild/AgreeInvite",(r,o)->{
			Player p=me(r);
			for(Object[] x:p.invites) if((Integer)x[2]==r.i("aId")){
				p.invites.remove(x);
				Guild g=guilds.get((Integer)x[3]);
				if(r.i("t")==1){
					if(g==null) throw new Fail("NotFound");
					if(guilds.containsKey(p.ip("GuildId"))) throw new Fail("HasGuild");
					join(g,p,4);
				}
				o.put("GuildId",r.i("t")==1?g.id:0);
				return;
			}
			throw new Fail("NotFound");
		});
		ops.put("Guild/Get",(r,o)->{
			Player p=me(r); Guild g=guildOf(p); int[] m=g.members.get(p.cid); int don=0;
			for(int[] x:g.members.values()) don+=x[1];
			o.put("Guild",L(g.id,g.name,g.exp,0,g.notice,guildCombat(g),rank(g),don,g.members.size(),30,m[0],g.logs.isEmpty()?0:1,m[1]));
		});
		ops.put("Guild/Players",(r,o)->{
			Player p=me(r); Guild g=guildOf(p); List<Object> l=new ArrayList<>();
			for(int c:g.members.keySet()) l.add(memberRow(g,players.get(c)));
			o.put("Players",l); o.put("EpNum",p.ep2get);
		});
		ops.put("Guild/GuildLog",(r,o)->{ List<Object> l=new ArrayList<>(); for(Object[] x:guildOf(me(r)).logs) l.add(Arrays.asList(x)); o.put("GuildLogs",l); });
		ops.put("Guild/GuildPlayerLog",(r,o)->{
			Player p=me(r); List<Object> l=new ArrayList<>();
			Guild g=guilds.get(p.ip("GuildId"));
			if(g!=null) for(Object[] x:g.logs) if(p.sp("Name").equals(x[2])) l.add(L(x[0],x[1],x[2]));
			o.put("GuildPlayerLogs",l);
		});
		ops.put("Guild/Rank",(r,o)->{
			me(r); List<Guild> gs=new ArrayList<>(guilds.values()); gs.sort(Comparator.comparingInt(this::rank));
			List<Object> l=new ArrayList<>();
			for(Guild g:gs){ String lead=""; for(Map.Entry<Integer,int[]> m:g.members.entrySet()) if(m.getValue()[0]==1) lead=players.get(m.getKey()).sp("Name"); l.add(L(g.id,rank(g),g.name,guildCombat(g),lead,g.members.size(),30)); }
			o.put("Guilds",l);
		});
		ops.put("Guild/Refresh",(r,o)->{
			Player p=me(r); Guild g=guildOf(p); int[] m=g.members.get(p.cid);
			long day=sec()/86400;
			o.put("NextTime",(int)((day+1)*86400-sec()));
			o.put("Shops",L(L(1,"Item:1:1",50,5,p.shopBought.getOrDefault(-1,0)),L(2,"Gift:2:1",100,3,p.shopBought.getOrDefault(-2,0))));
			p.p.put("GuildEpNum",m[1]);
		});
		ops.put("Guild/Buy",(r,o)->{
			Player p=me(r); Guild g=guildOf(p); int sid=r.i("sid"),n=Math.max(1,r.i("num"));
			if(sid!=1&&sid!=2) throw new Fail("NotFound");
			if(p.shopBought.getOrDefault(-sid,0)+n>(sid==1?5:3)) throw new Fail("LimitOver");
			int[] m=g.members.get(p.cid);
			if(m[1]<(sid==1?50:100)*n) throw new Fail("NotEnoughDon");
			m[1]-=(sid==1?50:100)*n; p.shopBought.merge(-sid,n,Integer::sum);
			StringBuilder got=new StringBuilder();
			for(int k=0;k<n;k++) got.append(k==0?"":",").append(give(p,sid==1?"Item:1:1":"Gift:2:1"));
			o.put("Effects",got.toString());
		});
		ops.put("Guild/Devote",(r,o)->{
			Player p=me(r); Guild g=guildOf(p); int[] m=g.members.get(p.cid);
			if(p.ip("IsDevote")==1) throw new Fail("AlreadyDevote");
			if(r.i("t")==0) pay(p,"Coin",1000); else pay(p,"Gold",20);
			int don=r.i("t")==0?10:50;
			m[1]+=don; m[2]+=don; g.exp+=don; p.p.put("IsDevote",1);
			gLog(g,2,p.sp("Name"),String.valueOf(r.i("t")),String.valueOf(don));
		});
		ops.put("Guild/Setting",(r,o)->{ Player p=me(r); Guild g=guildOf(p); if(post(g,p)>2) throw new Fail("NoRight"); g.setting=r.i("tId"); });
		ops.put("Guild/Update",(r,o)->{
			Player p=me(r); Guild g=guildOf(p);
			if(post(g,p)>2||g.id!=r.i("gId")) throw new Fail("NoRight");
			if(r.i("t")==1) g.notice=r.s("c"); else g.decl=r.s("c");
		});
		ops.put("Guild/Appoint",(r,o)->{
			Player p=me(r); Guild g=guildOf(p); int pid=r.i("pid"),lv=r.i("lv");
			int[] m=g.members.get(pid);
			if(m==null) throw new Fail("NotFound");
			if(post(g,p)!=1||pid==p.cid||lv<1||lv>4) throw new Fail("NoRight");
			if(lv==1) g.members.get(p.cid)[0]=4;
			m[0]=lv;
			gLog(g,3,players.get(pid).sp("Name"),String.valueOf(lv),"");
			for(int c:g.members.keySet()) players.get(c).msgs.add("GuildAppoint:"+pid+","+lv);
		});
		ops.put("Guild/Kicking",(r,o)->{
			Player p=me(r); Guild g=guildOf(p); int pid=r.i("pid");
			int[] m=g.members.get(pid);
			if(m==null) throw new Fail("NotFound");
			if(post(g,p)>2||m[0]<=post(g,p)) throw new Fail("NoRight");
			for(int c:g.members.keySet()) players.get(c).msgs.add("GuildKicking:"+pid);
			g.members.remove(pid); players.get(pid).p.put("GuildId",0);
			gLog(g,4,players.get(pid).sp("Name"),"","");
		});
		ops.put("Guild/Exit",(r,o)->{
			Player p=me(r); Guild g=guildOf(p);
			if(post(g,p)==1&&g.members.size()>1) throw new Fail("LeaderCannotExit");
			g.members.remove(p.cid); p.p.put("GuildId",0);
			if(g.members.isEmpty()) guilds.remove(g.id); else gLog(g,5,p.sp("Name"),"","");
		});
		ops.put("Guild/Disband",(r,o)->{
			Player p=me(r); Guild g=guildOf(p);
			if(post(g,p)!=1) throw new Fail("NoRight");
			for(int c:g.members.keySet()){ players.get(c).p.put("GuildId",0); if(c!=p.cid) players.get(c).msgs.add("GuildKicking:"+c); }
			guilds.remove(g.id);
		});
		ops.put("Guild/ApplyLog",(r,o)->{
			Guild g=guildOf(me(r)); List<Object> l=new ArrayList<>();
			g.applies.forEach((c,t)->{ Player q=players.get(c); l.add(L(q.sp("Name"),q.ip("Lv"),combat(team(q)),t,c)); });
			o.put("Applies",l);
		});
		ops.put("Guild/Agree",(r,o)->{
			Player p=me(r); Guild g=guildOf(p); int aid=r.i("aId");
			if(post(g,p)>2) throw new Fail("NoRight");
			if(g.applies.remove(aid)==null) throw new Fail("NotFound");
			Player q=players.get(aid);
			if(r.i("t")==1){
				if(guilds.containsKey(q.ip("GuildId"))) throw new Fail("HasGuild");
				join(g,q,4); q.msgs.add("GuildPlayerArgee:"+g.id);
				o.put("Player",memberRow(g,q));
			}
		});
		ops.put("Guild/Refuse",(r,o)->{ Player p=me(r); Guild g=guildOf(p); if(post(g,p)>2) throw new Fail("NoRight"); g.applies.clear(); });
		ops.put("Guild/PresentEp",(r,o)->{
			Player p=me(r); Guild g=guildOf(p); int pid=r.i("pid");
			int[] m=g.members.get(pid);
			if(m==null||pid==p.cid) throw new Fail("NotFound");
			if(p.ip("PresentEpTimes")>=5) throw new Fail("NoTimes");
			p.add("PresentEpTimes",1); m[3]++; players.get(pid).ep2get+=2; players.get(pid).msgs.add("GuildEp:1");
		});
		ops.put("Guild/GetPresentEp",(r,o)->{ Player p=me(r); if(p.ep2get==0) throw new Fail("NoEp"); o.put("EpNum",p.ep2get); p.add("EP",p.ep2get); p.ep2get=0; });
		ops.put("Guild/BattleArray",(r,o)->{
			Guild g=guildOf(me(r)); int pid=r.i("pid");
			if(!g.members.containsKey(pid)) throw new Fail("NotFound");
			int[] a=new int[9];
			for(int[] h:players.get(pid).heroes.values()) if(h[3]>=1&&h[3]<=9) a[h[3]-1]=h[0];
			o.put("Arry",a);
		});
		ops.put("Guild/Fighting",(r,o)->{
			Player p=me(r); Guild g=guildOf(p);
			if(!g.members.containsKey(r.i("pId"))||r.i("pId")==p.cid) throw new Fail("NotFound");
			Object[] f=battle(team(p),team(players.get(r.i("pId"))));
			o.put("IsWin",(Boolean)f[1]?1:0); o.put("Log",f[0]); o.put("Secne",1);
		});
	}

	/** Liveness tasks 1..3 (won a battle, logged in, fought in the arena); each done one gives 20 Liveness. */
	static int[] liveness(Player p){
		int[] d={p.wins>0?1:0,p.ip("LoginTimes")>0?1:0,p.pvpReports.isEmpty()?0:1};
		p.p.put("Liveness",20*(d[0]+d[1]+d[2]));
		return d;
	}
	static int sjPrice(int id){ return 10*id; }
	static String sjGoods(int id){ return id%3==0?"Gift:"+(1+id%2)+":1":id%3==1?"Item:"+(1+id%3)+":2":"HeroFragment:"+(1+id%3)+":2"; }
	void sjOut(Player p,Map<String,Object> o){
		List<Object> l=new ArrayList<>();
		for(int id:p.sjGoods) l.add(L(id,sjGoods(id),sjPrice(id),sjPrice(id)*4/5,id%5==0?1:0,id%4==0?1:0,p.sjBought.contains(id)?1:0));
		o.put("Goods",l); o.put("NextTime",(int)(p.sjNext-sec()));
	}
	void bossOut(Player p,Map<String,Object> o){
		if(p==null) return;
		o.put("Damage",p.bossDamage); o.put("Hearten",p.hearten); o.put("Cd",(int)Math.max(0,p.bossCd-sec()));
	}
}

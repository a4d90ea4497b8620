/*
 * Shows a chat conversation in a RecyclerView, choosing one of seven row layouts for each message
 * from its sender, its type code and marker phrases in its text, then binding text, images, share
 * cards, avatars, read receipts and time separators. The constructor reverses the given list in
 * place before anything is bound. Robot greetings with span-wrapped options are turned into
 * numbered links. Tapping a link stores a new outgoing message in SQLite, appends it to the list,
 * starts WsService to send it and scrolls to the end. Link clicks are allowed or blocked by type1
 * and nomanage, which changeType sets.
 */
package com.valvolio.yingchuang.message.adapter;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.google.gson.Gson;
import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.base.LoaderBitmap;
import com.valvolio.yingchuang.newMsg.WsService;
import com.valvolio.yingchuang.util.AppConfigure;
import com.valvolio.yingchuang.util.StringUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.json.JSONObject;

public class NewChatAdapter	extends BaseQuickAdapter<MessageBean.DataBean.DatalistBean, BaseViewHolder> {
	
	//消息类型
	private static final int TYPE_SEND_TEXT         = 1;// 文本
	private static final int TYPE_RECEIVE_TEXT      = 2;// 文本
	/**
	 * getItemType returns the literals 3 and 4 rather than these names, so renumbering these
	 * constants would send robot and system rows to other layouts.
	 */
	private static final int TYPE_RECEIVE_TEXT2     = 3;// 系统自动回复
	private static final int TYPE_RECEIVE_TEXT3     = 4;// 系统消息
	private static final int TYPE_RECEIVE_IMG       = 5;// 图片
	private static final int TYPE_SEND_IMG       = 6;// 图片
	private static final int TYPE_RECEIVE_SHEAR       = 7;// 分享
	
	private static final int SEND_TEXT   = R.layout.item_text_send;
	private static final int RECEIVE_TEXT   = R.layout.item_text_receive;
	private static final int RECEIVE_TEXT2   = R.layout.item_text_receive_robot;
	private static final int RECEIVE_TEXT3   = R.layout.item_text_receive_system;
	private static final int RECEIVE_IMG   = R.layout.item_img_receive;
	private static final int RECEIVE_SHEAR   = R.layout.item_share_receive;
	private static final int SEND_IMG = R.layout.item_img_send;
	
	/**
	 * Holds "true" while a human agent is serving and "false" otherwise; set by the constructor
	 * and by changeType, and read by link clicks.
	 */
	private String type1;
	
	private boolean nomanage = false;
	
	private String ohead;
	private String ophone;
	private BaseViewHolder helper1;
	private MessageBean.DataBean bean;
	private String name;
	private String manageHead;
	private Context context;
	private List<MessageBean.DataBean.DatalistBean>data;
	private String robotId;
	public TextView managePhone;
	/**
	 * getStingCount appends anchor HTML here. It is cleared, together with textCount, only inside
	 * the "<a>" branch of convert, so anything appended while binding a message without "<a>"
	 * stays and comes before the next link list.
	 */
	StringBuilder actionText = new StringBuilder();
	/**
	 * Number of span items found by the last getStingCount call. It sizes the link view at
	 * (textCount + 1) * 80 pixels.
	 */
	private int textCount;
	private TextView contentText;
	SQLiteDatabase db;
	private String token;
	RecyclerView recyclerView;
	
	/**
	 * token is the current user's id: rows whose sender equals it are drawn as sent, and it names
	 * the table "CHATINFO" + token. RobotId is the recipient of messages sent from links.
	 */
	public NewChatAdapter(Context context, List<MessageBean.DataBean.DatalistBean> data, MessageBean.DataBean bean,
			SQLiteDatabase db, RecyclerView recyclerView,String RobotId,String token,String type) {
		super(data);
		this.data = data;
		this.context=context;
		this.db=db;
		this.robotId=RobotId;
		this.bean=bean;
		this.token=token;
		this.recyclerView=recyclerView;
		type1=type;
		// The list passed to super is the same object, so the reversal changes the caller's list,
		// the adapter and data all at once.
		reverse(data);
		setMultiTypeDelegate(new MultiTypeDelegate<MessageBean.DataBean.DatalistBean>() {
			@Override
			protected int getItemType(MessageBean.DataBean.DatalistBean item) {
				// Any null field read below throws. The catch then overwrites the message with
				// "访问失败" and uses the system layout.
				try {
					// Rows whose sender is "nomanage" or whose pkid is "nulldata" are placeholders
					// and use the system layout 4.
					if (!item.getSender().equals("nomanage") && !item.getPkid().equals("nulldata")) {
						// Auto-replies from either robot sender, and greetings from any sender,
						// use the robot layout. Otherwise, for example, a message from token with
						// msgtype "17902" gives 6, and one from anyone else with "17903" gives 7.
						if ((item.getSender().equals("winpowxiaoli") || item.getSender().equals("winpowpolicy")) &&
								item.getMessage().indexOf("客服会在工作时间联系您") != -1) {
							return 3;
						} else if (item.getMessage().indexOf("你好，我是盈创动力") != -1) {
							return 3;
						} else {
							//        判断是谁发的
							if (item.getSender().equals(token)) {
								//        判断消息类型是什么 如果是图片直接加载图片 不是加载文字
								if (item.getMsgtype().equals("17902")) {
									return TYPE_SEND_IMG;
								} else {
									return TYPE_SEND_TEXT;
								}
							} else {
								if (item.getMsgtype().equals("17902")) {
									return TYPE_RECEIVE_IMG;
								} else if (item.getMsgtype().equals("17903")) {
									return TYPE_RECEIVE_SHEAR;
								} else {
									return TYPE_RECEIVE_TEXT;
								}
							}
						}
					} else {
						return 4;
					}
				} catch (NullPointerException e) {
					item.setMessage("访问失败");
					return 4;
				}
			}
		});
		// Each value getItemType can return is registered here with its layout.
		getMultiTypeDelegate()
				.registerItemType(TYPE_SEND_TEXT, R.layout.item_text_send)
				.registerItemType(TYPE_RECEIVE_TEXT, R.layout.item_text_receive)
				.registerItemType(TYPE_RECEIVE_TEXT2, R.layout.item_text_receive_robot)
				.registerItemType(TYPE_RECEIVE_TEXT3, R.layout.item_text_receive_system)
				.registerItemType(TYPE_RECEIVE_IMG, R.layout.item_img_receive)
				.registerItemType(TYPE_RECEIVE_SHEAR, R.layout.item_share_receive)
				
				.registerItemType(TYPE_SEND_IMG, R.layout.item_img_send);
	}
	
	/**
	 * A null or empty list is left untouched.
	 */
	public void reverse(List<MessageBean.DataBean.DatalistBean> data) {
		if (data!=null&&data.size()>0){
			Collections.reverse(data);
		}
	}
	
	@Override
	protected void convert(final BaseViewHolder helper,
			final MessageBean.DataBean.DatalistBean item) {
		// Holders of manager rows are kept out of recycling, so views set only for them, such as
		// the name below, are not handed to other rows.
		if (item.getSendertype().equals("manage")){
			helper.setIsRecyclable(false);
		}
		
		// indexOf matches by equals and yields -1 if the item is not in data. i is then used to
		// index bean.getDatalist(), so both lists must be in the same order.
		int i = data.indexOf(item);
		helper1=helper;
		helper.setText(R.id.item_manage_phone,  item.getSender());
		if (item.getSender().equals("nomanage")) {
			helper.setVisible(R.id.item_tv_msg, true);
			helper.setText(R.id.item_tv_msg, "" + item.getMessage());
		} else {
			if (!item.getSender().equals("winpowxiaoli") && !item.getSender().equals("winpowpolicy")) {
				//加载通用 消息逻辑
				helper.addOnClickListener(R.id.chat_item_header);
				
				// A null msgtype throws NullPointerException here, because a switch on a String
				// dereferences it.
				switch (item.getMsgtype()) {
					case "17901"://文本
						if (!item.getPkid().equals("nulldata")) {
							helper.setText(R.id.chat_item_content_text, item.getMessage());
						}
						break;
					case "17902"://图片
						LoaderBitmap.loadImage((ImageView) helper.getView(R.id.msg_img), item.getMessage(), ImageView.ScaleType.CENTER_CROP);
						helper.addOnClickListener(R.id.msg_img);
						break;
					case "17903"://分享
						helper.addOnClickListener(R.id.chat_item_content_text);
						
						// A share message is a JSON object. If parsing fails, the title and
						// content views keep whatever they showed before.
						try {
							JSONObject jsonObject = new JSONObject(item.getMessage());
							if (item.getMessage().indexOf("title") != -1) {
								helper.setText(R.id.title, jsonObject.optString("title"));
							}
							if (item.getMessage().indexOf("content") != -1) {
								helper.setText(R.id.chat_item_content_text, jsonObject.optString("content"));
							}
						} catch (Exception e) {
						
						}
						break;
					default:
						helper.setText(R.id.chat_item_content_text, item.getMessage());
						break;
				}
				// item_tv_msg holds a role label ("user", "winpower" or "manage") that getUType
				// reads back from the laid-out view.
				if (!item.getPkid().equals("nulldata")) {
					helper.setText(R.id.item_tv_msg, "user");
				}
			} else {
				helper.setText(R.id.item_tv_msg, "winpower");
				// Plain robot text is shown as is. Auto-replies and greetings go through the link
				// path below.
				if (item.getMessage().indexOf("客服会在工作时间联系您") == -1 &&
						item.getMessage().indexOf("你好，我是盈创动力") == -1) {
					helper.setText(R.id.chat_item_content_text, item.getMessage());
				} else {
					//获取指定有多少a标签元素
					getStingCount(item.getMessage(), "<span>");
					TextView textView = (TextView) helper.getView(R.id.chat_item_content_text_title);
					textView.setVisibility(View.VISIBLE);
					textView.setText(item.getMessage());
					
					if (item.getMessage().indexOf("<a>") != -1) {
						contentText = (TextView) helper.getView(R.id.chat_item_content_text);
						// With two items this is (2 + 1) * 80 = 240 pixels.
						contentText.getLayoutParams().height = (textCount + 1) * 80;
						contentText.setText(Html.fromHtml(actionText.toString()));
						
						//需要增加.setMovementMethod
						contentText.setMovementMethod(LinkMovementMethod.getInstance());
						CharSequence text = contentText.getText();
						int ends = text.length();
						// The cast relies on setMovementMethod having been called first, which
						// makes the TextView store its text as Spannable.
						Spannable sp = (Spannable) contentText.getText();
						URLSpan[] urls = sp.getSpans(0, ends, URLSpan.class);
						//创建一个SpannableStringBuilder对象，联立2个character sequence
						SpannableStringBuilder style = new SpannableStringBuilder(text);
						//将之前的URLSpan style全都移除掉
						style.clearSpans();
						//循环将URLSpan style全部替换为我们自定义的TextViewURLSpan style
						
						for (URLSpan url : urls) {
							
							// Each URLSpan is replaced by a TextViewURLSpan over the same range,
							// so a tap sends the href as a chat message instead of opening it.
							TextViewURLSpan myURLSpan = new TextViewURLSpan(url.getURL());
							
							style.setSpan(myURLSpan, sp.getSpanStart(url), sp.getSpanEnd(url), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
						}
						
						contentText.setText(style);
						// The title then shows only the text before the first "<a>". Without
						// "<a>", the full message set earlier stays.
						textView.setText(item.getMessage().substring(0, item.getMessage().indexOf("<a>")));
						actionText = new StringBuilder();
						textCount = 0;
					}
				}
			}
			
			getLastData();
			// Avatar URL stored under "img" in a SharedPreferences file named after the sender;
			// empty if absent.
			ohead = context.getSharedPreferences(item.getSender(), Context.MODE_PRIVATE).getString("img", "");
			ophone = item.getSender();
			
			
			//1.判断发送者  是否是自身 自身消息从盈创获取头像 其他消息从经理端获取头像
			if (ophone.equals(token)){
				if (!StringUtil.isNullOrEmpty(StringUtil.getPortrait(context))){
					LoaderBitmap.loadImage((ImageView) helper.getView(R.id.chat_item_header),StringUtil.getPortrait(context), ImageView.ScaleType.CENTER_CROP);
				}
			}else {
				if ("winpowxiaoli".equals(item.getSender())||"winpowpolicy".equals(item.getSender())) {
					switch (item.getSender()) {
						case "winpowxiaoli":
						case "winpowpolicy":
							((ImageView) helper.getView(R.id.chat_item_header)).setImageResource(R.mipmap.kf_img);
							break;
						default:
							break;
					}
				} else if ( "manage".equals(item.getSendertype()) && !"winpowxiaoli".equals(item.getSender())&& !"winpowpolicy".equals(item.getSender())) {
					//从数据库取出消息类型是manage的的头像 名字
					List<String> managelistInfo = AppConfigure.getInstens().getManageInfo(item.getSender(), context);
					manageHead = managelistInfo.get(0);
					name = managelistInfo.get(1);
					managePhone = (TextView) helper.getView(R.id.item_manage_phone);
					managePhone.setText(managelistInfo.get(2));
					helper.setText(R.id.item_tv_msg, "manage");
					Log.e("asdsaacx", "   1  " + manageHead + "     " + name);
					if (!StringUtil.isNullOrEmpty(manageHead)) {
						Log.e("asdsaacx", "   3  " + manageHead + "     " + name);
						LoaderBitmap.loadImage((ImageView) helper.getView(R.id.chat_item_header),
								manageHead, ImageView.ScaleType.CENTER_CROP);
					}
					if (!item.getPkid().equals("nulldata")) {
						helper.setText(R.id.name, "" + name);
						helper.setVisible(R.id.name, true);
					}
				}else {
					LoaderBitmap.loadImage((ImageView) helper.getView(R.id.chat_item_header),ohead, ImageView.ScaleType.CENTER_CROP);
				}
			}
			//判断是否是已读/未读/winpower的不做判断
			if (StringUtil.isNullOrEmpty(item.getMsgstatus())) {
				helper.setText(R.id.text_receipt, "");
			} else if (!item.getRecipienttype().equals("manage")) {
				if (item.getMsgstatus().equals("12102")&&item.getSender().equals(token)) {
					helper.setText(R.id.code, item.getPkid());
					helper.setText(R.id.text_receipt, "已读");
					helper.setTextColor(R.id.text_receipt, mContext.getResources().getColor(R.color.mainTextColor));
				}else if (item.getMsgstatus().equals("12101")&&item.getSender().equals(token)){
					helper.setText(R.id.code, item.getPkid());
					helper.setTextColor(R.id.text_receipt, mContext.getResources().getColor(R.color.btnOrange));
					helper.setText(R.id.text_receipt, "未读");
				}else if (item.getMsgstatus().equals("12101")&&!item.getSender().equals(token)){
					helper.setText(R.id.code, item.getPkid());
				}
			}
			// The code view gets the pkid in every case, whatever the branches above did.
			helper.setText(R.id.code, item.getPkid());
			
			//获取时间差  大于5分钟显示时间
			if (i!=0) {
				long thisTime = Long.parseLong(bean.getDatalist().get(i).getSendtime());
				long LastTime = Long.parseLong(bean.getDatalist().get(i - 1).getSendtime());
				long count = 1000 *  60 * 5;
				long result = thisTime - LastTime;
				if (result > count) {
					helper.setText(R.id.item_tv_time, getDateToString(thisTime));
					helper.setVisible(R.id.item_tv_time, true);
				} else {
					helper.setVisible(R.id.item_tv_time, false);
				}
			}
		}
	}
	
	/**
	 * Formats epoch milliseconds in the device's default time zone, building a new formatter on
	 * each call.
	 */
	public static String getDateToString(long time) {
		
		Date d = new Date(time);
		SimpleDateFormat sf = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
		return sf.format(d);
		
	}
	
	private void getLastData() {
		if ((data!=null&&data.size()>0)){
			
			data.get(data.size()-1).getMessage();
		}
	}
	
	public void addMsgFromReceiptToList(MessageBean.DataBean.DatalistBean bean ) {
		if (data==null) {
			data = new ArrayList<>();
		}
		
		data.add(bean);
		// The new item is last, so its position is getItemCount() - 1.
		notifyItemInserted(getItemCount() - 1);
	}
	
	/**
	 *
	 * @param position
	 * @return 获取当前item信息
	 */
	public String getUType(LinearLayoutManager manager, int position) {
		
		// findViewByPosition returns null for a position that is not laid out, so position must be
		// on screen.
		TextView uType = (TextView) manager.findViewByPosition(position).findViewById(R.id.item_tv_msg);
		return uType.getText().toString().trim();
	}
	
	public String getMsgType(int position) {
		return getItem(position).getPushgenre();
	}
	
	/**
	 * Returns the "exturl" field of a JSON message, or null when the message is not JSON or lacks
	 * that key.
	 */
	public String getMsgUrl(int position) {
		String url = null;
		try {
			JSONObject jsonObject = new JSONObject(getItem(position).getMessage());
			
			if (getItem(position).getMessage().indexOf("exturl") != -1) {
				url = jsonObject.optString("exturl");
			}
		} catch (Exception e) {
		
		}
		return url;
	}
	
	public String getMsgReleid(int position) {
		return getItem(position).getReleid();
	}
	
	private class TextViewURLSpan extends ClickableSpan {
		
		private String clickString;
		
		public TextViewURLSpan(String text) {
			
			this.clickString = text;
		}
		
		@Override
		public void updateDrawState(TextPaint ds) {
			
			ds.setColor(context.getResources().getColor(R.color.policyMainTitle));   //设置文件颜色
			// 取消下划线
			ds.setUnderlineText(false);
		}
		
		@Override
		public void onClick(View v) {
			
			// While a human agent is serving, and nomanage is false, a tap only shows a toast.
			if (type1.equals("true") && !nomanage) {
				ToastUtils.showShort("已转接人工客服，如有疑问请咨询客服");
				return;
			}
			// A random 32-character hex id with the dashes removed.
			final String pkid = UUID.randomUUID().toString().replaceAll("-", "");
			final long sendTime = new Date().getTime();
			//数据存储
			ContentValues values = new ContentValues();
			values.put("recipient", "" + robotId);
			values.put("pkid", pkid);
			values.put("sender", "" + token);
			values.put("msgstatus", "");
			values.put("sendertype", "user");
			values.put("recipienttype", "manage");
			values.put("message", "" + clickString);
			values.put("sendtime", "" + sendTime);
			values.put("msgtype", "17901");
			values.put("systemmsg", "");
			db.insert("CHATINFO" + token, null, values);
			//数据拼接
			String sendMsg = "{\"pkid\":" + pkid + ",\"sender\":'" + token
					+ "',\"sendertype\":\"user\",\"recipient\":" + robotId + ",\"recipienttype\":" +
					"\"manage\",\"msgtype\":\"17901\",\"message\":" + JSONObject.quote(clickString) +
					",\"sendtime\":" + sendTime + "}\n";
			MessageBean.DataBean.DatalistBean push = new Gson().fromJson("" + sendMsg,
					MessageBean.DataBean.DatalistBean.class);
			//将数据添加到list中
			addMsgFromReceiptToList(push);
			//发送
			Intent service = new Intent(context, WsService.class);
			service.putExtra("type", "robot");
			service.putExtra("pkid", pkid);
			service.putExtra("recipient", robotId);
			service.putExtra("recipienttype", "manage");
			service.putExtra("msgtype", "17901");
			service.putExtra("message", clickString);
			context.startService(service);
			
			//视图滚动到底部
			recyclerView.scrollToPosition(getItemCount() - 1);
		}
	}
	
	/**
	 * A read receipt for pkid arrived: the matching row takes post's status (the row just read
	 * back from the database; "12102", read, when post is another message) and is redrawn.
	 */
	public void getPoint(String pkid, MessageBean.DataBean.DatalistBean post) {
		if (data == null || pkid == null) {
			return;
		}
		for (int i = 0; i < data.size(); i++) {
			// Only the first row with that pkid is updated. If there is no match, nothing is
			// redrawn.
			if (pkid.equals(data.get(i).getPkid())) {
				data.get(i).setMsgstatus(post != null && pkid.equals(post.getPkid()) ? post.getMsgstatus() : "12102");
				notifyItemChanged(i);
				return;
			}
		}
	}
	
	public String getManagePhone(int position){
		return  getItem(position).getSender();
	}
	
	public String getImgUrl(int position){
		return  getItem(position).getMessage();
	}
	/**
	 *获取多少个a标签
	 * @param sentence
	 * @param word
	 */
	private void  getStingCount(String sentence,String word){
		int i = 0;
		// Each pass cuts the sentence just after the marker and uses the text up to the next
		// "</span>" as both href and label. A marker without a later "</span>" makes substring
		// throw.
		while(sentence.indexOf(word) != -1){
			int j = sentence.indexOf(word);
			sentence = sentence.substring(j + word.length());
			i++;
			if(i==1){
				actionText.append("<a style=\"text-decoration:none;\" href='" + sentence.substring(0,sentence.indexOf("</span>")) + "'>" + i + "." + sentence.substring(0,sentence.indexOf("</span>")) + " </a>");
			}else {
				actionText.append("<a style=\"text-decoration:none;\" href='" + sentence.substring(0,sentence.indexOf("</span>")) + "'><br><br>" + i + "." + sentence.substring(0,sentence.indexOf("</span>")) + " </a>");
			}
		}
		textCount = i;
	}
	
	//默认false 为机器人接待  true 为人工接待
	public void changeType(String changeType ,boolean manage){
		// Keys other than "type" and "nomanage" are ignored.
		switch (changeType){
			case "type":
				if (manage){
					type1="true";
				}else {
					type1="false";
				}
				break;
			case "nomanage":
				if (manage){
					nomanage=true;
				}else {
					nomanage=false;
				}
				break;
		}
	}
	
}

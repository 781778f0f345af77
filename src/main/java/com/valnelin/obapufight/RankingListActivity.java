/*
 * Shows a paged leaderboard for either the player's nation or the whole world, fetched from a
 * ranking service each time the screen resumes or a tab button is pressed. httpRankingList starts
 * an HttpThread, and its reply arrives in elseHandleMessageHttp, which parses the player's own
 * entries and the full result set. Those own entries are merged into the result set, and the first
 * page goes into arrRanking for the list adapter. Later pages are appended when the trailing "see
 * more" row is tapped.
 */
package com.valnelin.obapufight;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.valnelin.obapufight.adapter.RankingListAdapter;
import com.valnelin.obapufight.model.NationsDAO;
import com.valnelin.obapufight.model.RankinglistDTO;
import com.valnelin.obapufight.util.CommonUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class RankingListActivity
		extends BaseAdmixerActivity
{	

	/**
	 * Intent extra key and the two ranking scopes; the numeric scope is also sent to the server as
	 * the "type" parameter.
	 */
	public static final String RANKING_TYPE = "ranking_type";
	public static final int RANKING_WORLD = 0;
	public static final int RANKING_NATION = 1;
	/**
	 * Page size: rows appended to arrRanking per batch, after which a "see more" row is added.
	 */
	public static final int PER_PAGE_LIST = 20;
	private int ranking_type = RANKING_NATION;

	private LinearLayout	layMain;
	private View            layProg;
	private ImageButton		btnBack;
	private TextView		txtTitle;
	private Button			btnNation;
	private Button			btnWorld;
	private TextView        txtMyRank_0;
	private TextView        txtMyRank_1;
	private TextView        txtMyRank_2;
	/**
	 * Only txtMyRank_1 and txtMyRank_2 are added, so at most two of the player's own entries get a
	 * text line; txtMyRank_0 is kept hidden.
	 */
	private ArrayList<TextView> txtMyRanks;
	
	private ListView lstRanking;
	/**
	 * arrPerson holds the player's own entries from the "person" array, rsetRanking the full
	 * server result set, and arrRanking the rows currently shown, which is a prefix of rsetRanking
	 * plus an optional "see more" row.
	 */
	private ArrayList<RankinglistDTO> arrPerson;
	private ArrayList<RankinglistDTO> arrRanking;
	private ArrayList<RankinglistDTO> rsetRanking;
	private RankingListAdapter adtRanking;
	private int rank = 0;
	private int my_score = 0;
 	/**
 	 * Index in rsetRanking where the next page starts; reset to 0 for the first page.
 	 */
 	private int notice_view_index;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		setContentView(R.layout.activity_rankings);

		layMain = (LinearLayout)findViewById(R.id.lay_main);
		layProg = findViewById(R.id.frm_prog);
		btnBack = (ImageButton)findViewById(R.id.btn_back);
		txtTitle = (TextView)findViewById(R.id.txt_title);
		
		btnNation = (Button)findViewById(R.id.btn_nation);
		btnWorld  = (Button)findViewById(R.id.btn_world);
		txtMyRank_0 = (TextView)findViewById(R.id.txt_myrank_0);
		txtMyRank_1 = (TextView)findViewById(R.id.txt_myrank_1);
		txtMyRank_2 = (TextView)findViewById(R.id.txt_myrank_2);
		
		setTypeface(txtTitle);
		setTypeface(btnNation);
		setTypeface(btnWorld);
		setTypeface(txtMyRank_0);
		setTypeface(txtMyRank_1);
		setTypeface(txtMyRank_2);

		btnBack.setOnTouchListener(mTouchSound);
		btnNation.setOnTouchListener(mTouchSound);
		btnWorld.setOnTouchListener(mTouchSound);

		btnBack.setOnClickListener(mClickButton);
		btnNation.setOnClickListener(mClickButton);
		btnWorld.setOnClickListener(mClickButton);

		txtMyRanks = new ArrayList<TextView>();
		txtMyRanks.add(txtMyRank_1);
		txtMyRanks.add(txtMyRank_2);
		
        lstRanking = (ListView)findViewById(R.id.lst_ranking);
		
	    arrPerson = new ArrayList<RankinglistDTO>();
        arrRanking = new ArrayList<RankinglistDTO>();
        rsetRanking = new ArrayList<RankinglistDTO>();
        
        lstRanking.setOnItemClickListener(this.mRankingItemClickListener);

        // Nation scope is the default; the actual request is made in onResume, not here.
        ranking_type = RANKING_NATION;
        setRankingTitle(ranking_type);
	    
        setAdControl(layMain,false);
		
	}
	
	@Override
	protected void onResume() 
	{
		super.onResume();

        // Refetches on every resume, so returning to this screen always reloads the current scope.
        httpRankingList(ranking_type);
	
	}
	
	private void setRankingTitle(String title)
	{
		txtTitle.setText(title);
	}
	
	private void setRankingTitle(int type) 
	{
		String ranking_title = getRankingTitle(type);
		setRankingTitle(ranking_title);
	}
	
	private String getRankingTitle(int type)
	{
		String ranking_title = "";
		switch(type)
		{
			case RANKING_WORLD: ranking_title = getString(R.string.text_world);break;
			// The nation name is looked up by language code and the player's nation; an unknown
			// type yields an empty title.
			case RANKING_NATION:ranking_title = NationsDAO.getNation_nm(Settings.lang_cd, getNation());break;
			default:break;
		}
		
		return ranking_title;
	}

	View.OnClickListener mClickButton = new View.OnClickListener() 
	{

		public void onClick(View v) 
		{

			switch(v.getId())
			{
				case R.id.btn_back: RankingListActivity.this.finish();break;
				case R.id.btn_nation:  httpRankingList(RANKING_NATION);break;
				case R.id.btn_world:   httpRankingList(RANKING_WORLD);break;
			}

		}
	};
	
	AdapterView.OnItemClickListener mRankingItemClickListener = new AdapterView.OnItemClickListener() 
	{
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) 
		{
			// "see more" row: replace it with the next page of rankings
			RankinglistDTO dto = arrRanking.get(position);
		    if(dto.isSee_more()) 
		    {	
		    	try
 				{
		    		arrRanking.remove(position);
		    		// The sentinel row has already been removed, so the next page is appended
		    		// where it was.
		    		setRankingListFromRset(notice_view_index);
 				}
 				catch(Exception e) 
 				{
 					logPrintStackTrace(e);
 				}
		    } 
		}
		
	};

	@Override
	protected void showActivityIndicatorView(boolean bShow) 
	{
	    // Called with false while a request is running: the buttons are disabled until it is
	    // called again with true.
	    layProg.setVisibility(booleanToIntVisible(!bShow));
	    btnNation.setEnabled(bShow);
  	    btnWorld.setEnabled(bShow);
	    
	    // On completion only the button for the other scope stays visible, so the user can switch
	    // between nation and world.
	    if(bShow)
	    {
		    switch(ranking_type)
			{
				case RANKING_WORLD: btnNation.setVisibility(View.VISIBLE);btnWorld.setVisibility(View.GONE);break;
				case RANKING_NATION:btnNation.setVisibility(View.GONE);btnWorld.setVisibility(View.VISIBLE);break;
				default:break;
			}
		    setRankingTitle(ranking_type);
	    }
	}	
	
	private void httpRankingList(int type)
	{
		// Stored before the request so the reply handler and title use the requested scope.
		ranking_type = type;

	    showActivityIndicatorView(false);

	    List<NameValuePair> postParams = new ArrayList<NameValuePair>();

	    // When not logged in the request is posted with no parameters.
	    if (isLogin()) 
	    {
		    postParams.add(new BasicNameValuePair("cs_id", CommonUtil.getEncryptCs_id(mConfig)));
		    postParams.add(new BasicNameValuePair("usrnm", CommonUtil.getEncryptUsrnm(mConfig)));
		    postParams.add(new BasicNameValuePair("filename", CommonUtil.getEncryptFilename(mConfig)));
		    postParams.add(new BasicNameValuePair("nation", getNation()));
		    postParams.add(new BasicNameValuePair("type", String.valueOf(type)));
	    }

		// WHAT_RANKING_LIST: ranking list request id, handled in elseHandleMessageHttp
		mHttp = new HttpThread("http://ranking.game.example/ranking_op/get_list", postParams, WHAT_RANKING_LIST);
		mHttp.start();
	
	}	

    private void setRankingListFromRset(int start) throws Exception
    {
		int max = rsetRanking.size();
		boolean see_more = false;
		// Example with 45 rows: start 0 gives rows 0 to 19 plus a sentinel, start 20 gives rows 20
		// to 39 plus a sentinel, start 40 gives rows 40 to 44 with no sentinel, since 45 is not
		// greater than 60.
		if(max > start + PER_PAGE_LIST) 
		{
			max = start + PER_PAGE_LIST;
			see_more = true;
		}

		if(start ==0)
		{
			notice_view_index = 0;
		}

		for(int i=start;i < max;i++)
		{
		    arrRanking.add(rsetRanking.get(i));
		    notice_view_index++;
		}

		if(see_more)
		{
			// Placeholder row with empty fields whose see_more flag makes the click listener load
			// the next page.
			RankinglistDTO dto =  new RankinglistDTO();
			dto.setCs_id("");
			dto.setCategory(0);
			dto.setUsrnm("");
			dto.setNation("");
			dto.setScore(0);
			dto.setStage(0);
			dto.setHp(0);
			dto.setPower(0);
			dto.setSpeed(0);
			dto.setSee_more(true);

			arrRanking.add(dto);

		}

		// The first page is built before the adapter is created, so only later pages need a change
		// notification.
		if(start > 0) adtRanking.notifyDataSetChanged();

    }

	private void rsetFromJSON(ArrayList<RankinglistDTO> rsetRank, JSONArray   rsetJson) throws Exception
	{
		// Clears the target list first, so each response replaces earlier data rather than adding
		// to it.
		rsetRank.removeAll(rsetRank);

		for(int i=0;i<rsetJson.length();i++)
		{
			JSONObject jo = rsetJson.getJSONObject(i);

			RankinglistDTO dto = new RankinglistDTO();
            // Only cs_id is decrypted, so it can be compared with the player's id in getRank and
            // the adapter.
            dto.setCs_id(CommonUtil.getDecryptString(CommonUtil.getJsonString(jo,"cs_id")));
            dto.setUsrnm(CommonUtil.getJsonString(jo,"usrnm"));
			dto.setCategory(CommonUtil.getJsonInt(jo,"category"));
			dto.setNation(CommonUtil.getJsonString(jo,"nation"));
            dto.setScore(CommonUtil.getJsonInt(jo,"score"));
            dto.setStage(CommonUtil.getJsonInt(jo,"stage"));
            dto.setHp(CommonUtil.getJsonInt(jo,"hp"));
            dto.setPower(CommonUtil.getJsonInt(jo,"power"));
            dto.setSpeed(CommonUtil.getJsonInt(jo,"speed"));
            dto.setRank(CommonUtil.getJsonInt(jo, "rank"));
			dto.setSee_more(false);

			rsetRank.add(dto);

		}

	}

	/**
	 * Places the player's entry into rsetRanking by score and returns its rank. The entry goes
	 * before the first row whose score it equals or beats; for scores 500, 300, 100 and a player
	 * score of 300, it lands at index 1 with rank 2. Any existing row with the same cs_id and
	 * category is removed first. A score of 0 leaves the list alone and keeps the server's rank.
	 */
	private int getRank(RankinglistDTO myRank) throws Exception
	{
		int rank = myRank.getRank();
		boolean added = false;
		float last_score = 0;
		int add_row = -1;
		int remove_row = -1;
		
		for(int i=0;i < rsetRanking.size();i++)
		{
			RankinglistDTO dto = rsetRanking.get(i);

			if(!added && myRank.getScore() > 0 && (myRank.getScore() >= dto.getScore()))
			{
				rank = i+1;
				add_row = i;
				added = true;
			}
			
			if(myRank.getCs_id().equals(dto.getCs_id()) && myRank.getCategory() == dto.getCategory()) // 중복 있을 시 기존 것 제거 후 추가
			{
				remove_row = i;
			}
			
			last_score = dto.getScore();
		}
		
		if(remove_row > -1) rsetRanking.remove(remove_row);
		if(add_row > -1) rsetRanking.add(add_row,myRank);

		if(!added && myRank.getScore() > 0)
		{
			// Score below every row: the rank defaults to one past the end, and the entry is
			// appended only while the list holds fewer than 100 rows.
			if(rank < rsetRanking.size()  &&  last_score > 0 ) rank = rsetRanking.size()+1;
			
			if(rsetRanking.size() < 100) 
			{
				rsetRanking.add(myRank);
				rank = rsetRanking.size();
			}
		}
		
 		return rank;
	}

	@Override
	protected void refreshPoint() { }

	@Override
	protected void elseHandleMessageHttp(Message msg) 
	{
		super.elseHandleMessageHttp(msg);

		switch(msg.what) 
		{

			case WHAT_RANKING_LIST:     
				try
				{
					JSONObject file = new JSONObject(mHttp.mResult);
                    // The "person" array holds the player's own entries, and "rset" holds the
                    // leaderboard itself.
                    rsetFromJSON(arrPerson,CommonUtil.getJsonArray(file,"person"));
                    rsetFromJSON(rsetRanking, CommonUtil.getJsonArray(file,"rset"));

                    for(int i=0;i < arrPerson.size();i++)
                    {
                    	RankinglistDTO myRank = arrPerson.get(i);
                    	// getRank changes rsetRanking, so these merges must finish before the
                    	// first page is built from it below.
                    	int rank = getRank(myRank);
                    	myRank.setRank(rank);
                    	
                    	if(i < txtMyRanks.size())
                    	{
                    		TextView txtMyRank = txtMyRanks.get(i);
                    		
                    		String my_rank =
        							new StringBuilder()
        							    .append(myRank.getUsrnm())
        								.append(" / ")
        								.append(CommonUtil.getCharacterName(this,myRank.getCategory()))
        								.append(" / ")
        								.append(getRankingTitle(ranking_type))
        								.append(" ")
        								.append(getEditString(R.string.text_rank, myRank.getRank()))
        								.append(" / ")
        								.append(getEditString(R.string.edit_score, myRank.getScore()))
        							    .toString();
                    		
                    		txtMyRank.setText(my_rank);
                    	}
                    }
                    
         		    txtMyRank_0.setVisibility(View.GONE);
                    txtMyRank_1.setVisibility(View.GONE);
                    txtMyRank_2.setVisibility(View.GONE);
                    
                    // One text line is shown per own entry, up to two.
                    if(arrPerson.size() > 0) txtMyRank_1.setVisibility(View.VISIBLE);
                    if(arrPerson.size() > 1) txtMyRank_2.setVisibility(View.VISIBLE);
                    
                    // Existing rows are cleared so a new response or scope switch starts over from
                    // page one.
                    arrRanking.removeAll(arrRanking);

                    setRankingListFromRset(0);
                    
                    // A new adapter is made per response because the ranking type and player id
                    // passed to it may have changed.
                    adtRanking = new RankingListAdapter(this, R.layout.item_ranking, getCs_id(), arrRanking, ranking_type, faceIlSip, faceStyle);

                    lstRanking.setAdapter(adtRanking);

				}
				catch(Exception e)
				{
					logPrintStackTrace(e);
					// Any parse or merge failure shows the generic network error and leaves the
					// earlier list as it was.
					showNetworkErrorMessage();
				}

                break;
		}		
		
	}

}

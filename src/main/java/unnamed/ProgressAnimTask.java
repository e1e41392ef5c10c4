/*
 * Scrolls the user info view in fixed steps. The background thread publishes one tick every 10 ms,
 * and each tick moves the view by one step on the UI thread. The arguments are the total distance
 * and the signed step size; publishProgress adds the 1-based tick index as a third value.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Process;

import cn.zhui.client3493016.view.WeShopUserInfoView;

public final class ProgressAnimTask extends AsyncTask<Integer,Integer,Void> {
		private WeShopUserInfoView userInfoView;
		ProgressAnimTask(WeShopUserInfoView view){
			userInfoView=view;
		}
		 protected final Void doInBackground(Integer... progress) {
			 return simulateProgress(progress);
	     }

		 protected final void onProgressUpdate(Integer... progress) {
			 // a full step while distance remains, otherwise only the leftover part of the last step
			 int covered=Math.abs(progress[1])*progress[2];
			 // For example, total 25 and step -10 give moves of -10, -10, then -5. On the third
			 // tick, covered is 30 and move is -5, so the move becomes -(10-5). The moves add up
			 // to exactly -25.
			 int move= (progress[0].intValue()-covered);
			 if(progress[1]<0)
			 {
				 if(move>0)move=progress[1].intValue();
				 else
					 move=-(Math.abs(progress[1])-Math.abs(move));
			 }
			 else{
			 if(move>0)move=progress[1].intValue();
			 else
				 move=Math.abs(progress[1])-Math.abs(move);
		 	}
			WeShopUserInfoView.moveBy(userInfoView, move);
		}
		 
		protected final void onPreExecute() {
			Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_AUDIO);
			super.onPreExecute();
		}
	    private Void simulateProgress(Integer... progress) {
	       // The tick count is total/|step| rounded up, for example 25/10 gives 3. The step must
	       // be nonzero, since its absolute value is the divisor.
	       int num=progress[0]/Math.abs(progress[1]);
	       if(progress[0]%Math.abs(progress[1])!=0)
	       {
	    	   num++;  
	       }
        	int i=0;
	        while(i<num)
	        {
	            publishProgress(progress[0],progress[1],i+1);
	            try {
	               Thread.sleep(10);
	            } catch (InterruptedException e) {
	                e.printStackTrace();
	            }
	            i++;
	        }
	       return null;
	    }
	}

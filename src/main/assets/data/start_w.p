start_w
- Image Path -
dot_start_w.png
